/*
 * Exposes the title text view of the holder_dialog_filter layout and offers static factories that
 * inflate that layout or bind to a view already made from it. Component-free overloads supply
 * DataBindingUtil's default component and call their deprecated twins. Those twins pass the layout
 * id to ViewDataBinding, which returns the concrete binding.
 */
package com.normevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevik.R;

public abstract class HolderDialogFilterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView filterTitle;
  /**
   * Subclasses pass the located title view in here; it is stored once in a final field.
   */
  protected HolderDialogFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView filterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
        this.filterTitle = filterTitle;
  }

  @NonNull
  public static HolderDialogFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so a caller needs no component of its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderDialogFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderDialogFilterBinding>inflateInternal(inflater, R.layout.holder_dialog_filter, root, attachToRoot, component);
  }

  @NonNull
  public static HolderDialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderDialogFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false mean the inflated root is returned unattached and without parent
    // layout params.
    return ViewDataBinding.<HolderDialogFilterBinding>inflateInternal(inflater, R.layout.holder_dialog_filter, null, false, component);
  }

  public static HolderDialogFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderDialogFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderDialogFilterBinding)bind(component, view, R.layout.holder_dialog_filter);
  }
}
