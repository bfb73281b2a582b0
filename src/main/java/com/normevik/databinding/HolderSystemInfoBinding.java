/*
 * Gives typed access to the label and value text views of the holder_system_info layout. Every
 * factory ends in the ViewDataBinding helpers with this layout id. Those helpers build a concrete
 * subclass that finds both views and hands them, label first, to the protected constructor, which
 * stores them in the public final fields.
 */
package com.normevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevik.R;

public abstract class HolderSystemInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final TextView optionValue;

  protected HolderSystemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label,
      TextView optionValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.optionValue = optionValue;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true and a non-null root, the
   * inflated layout is added to root.
   */
  @NonNull
  public static HolderSystemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSystemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderSystemInfoBinding>inflateInternal(inflater, R.layout.holder_system_info, root, attachToRoot, component);
  }

  @NonNull
  public static HolderSystemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSystemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderSystemInfoBinding>inflateInternal(inflater, R.layout.holder_system_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from holder_system_info, using the default component, and casts
   * the result to this type.
   */
  public static HolderSystemInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderSystemInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderSystemInfoBinding)bind(component, view, R.layout.holder_system_info);
  }
}
