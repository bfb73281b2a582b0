/*
 * Typed binding for the logout setting holder layout, with no view fields of its own. Each static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.holder_setting_logout. The short forms pass DataBindingUtil's default component to the
 * deprecated ones.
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

public abstract class HolderSettingLogoutBinding extends ViewDataBinding {
  protected HolderSettingLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot decides whether the inflated tree joins root now, or root only lends its layout
   * parameters.
   */
  @NonNull
  public static HolderSettingLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSettingLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderSettingLogoutBinding>inflateInternal(inflater, R.layout.holder_setting_logout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static HolderSettingLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSettingLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderSettingLogoutBinding>inflateInternal(inflater, R.layout.holder_setting_logout, null, false, component);
  }

  /**
   * Binds a view already inflated from holder_setting_logout and casts the result.
   */
  public static HolderSettingLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderSettingLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderSettingLogoutBinding)bind(component, view, R.layout.holder_setting_logout);
  }
}
