/*
 * Provides the binding type for the holder_profile_field layout, which exposes no child views,
 * only the root. Each inflate overload passes R.layout.holder_profile_field to inflateInternal.
 * Each bind overload passes the same id to the base class's bind. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is used. Concrete subclasses supply only the root and the
 * observed-field count.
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

public abstract class HolderProfileFieldBinding extends ViewDataBinding {
  /**
   * No child views are taken, so the base class's root view is the only view this binding offers.
   */
  protected HolderProfileFieldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HolderProfileFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root with attachToRoot false supplies layout parameters but leaves the view
    // detached from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderProfileFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderProfileFieldBinding>inflateInternal(inflater, R.layout.holder_profile_field, root, attachToRoot, component);
  }

  @NonNull
  public static HolderProfileFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderProfileFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent gives an unattached view with no parent-derived layout parameters.
    return ViewDataBinding.<HolderProfileFieldBinding>inflateInternal(inflater, R.layout.holder_profile_field, null, false, component);
  }

  public static HolderProfileFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderProfileFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from holder_profile_field.
    return (HolderProfileFieldBinding)bind(component, view, R.layout.holder_profile_field);
  }
}
