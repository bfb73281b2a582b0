/*
 * Gives typed access to the icon and title views of the holder_simple_action layout. Each inflate
 * or bind factory passes the layout id to the ViewDataBinding helpers, which build a concrete
 * subclass that finds both views and hands them to the protected constructor. The overloads
 * without a component argument just add DataBindingUtil's default component.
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

public abstract class HolderSimpleActionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView actionIcon;
    @NonNull
    public final android.widget.TextView actionTitle;
  /**
   * Both views arrive already looked up by the subclass. The local field count goes to the base
   * class, which sizes its observable-field listeners by it.
   */
  protected HolderSimpleActionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView actionIcon, android.widget.TextView actionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
        this.actionIcon = actionIcon;
        this.actionTitle = actionTitle;
  }

  @NonNull
  public static HolderSimpleActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSimpleActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderSimpleActionBinding>inflateInternal(inflater, R.layout.holder_simple_action, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the result is detached and its root layout
   * attributes are not resolved against any container.
   */
  @NonNull
  public static HolderSimpleActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSimpleActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderSimpleActionBinding>inflateInternal(inflater, R.layout.holder_simple_action, null, false, component);
  }

  public static HolderSimpleActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderSimpleActionBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderSimpleActionBinding)bind(component, view, R.layout.holder_simple_action);
  }
}
