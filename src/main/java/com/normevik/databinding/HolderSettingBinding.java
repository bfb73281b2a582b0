/*
 * Typed binding for the setting holder layout, exposing one text view, settingTitle, which the
 * constructor sets once. Each static inflate and bind overload targets R.layout.holder_setting.
 * The non-deprecated ones fill in DataBindingUtil's default component and delegate to the
 * deprecated ones, which call ViewDataBinding.inflateInternal or bind.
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

public abstract class HolderSettingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView settingTitle;
  /**
   * settingTitle is final and assigned after super returns, so it is still null while the
   * ViewDataBinding constructor runs.
   */
  protected HolderSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView settingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
        this.settingTitle = settingTitle;
  }

  /**
   * attachToRoot true adds the new tree to root, while false uses root only for layout parameters.
   */
  @NonNull
  public static HolderSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderSettingBinding>inflateInternal(inflater, R.layout.holder_setting, root, attachToRoot, component);
  }

  @NonNull
  public static HolderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderSettingBinding>inflateInternal(inflater, R.layout.holder_setting, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from holder_setting.
   */
  public static HolderSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderSettingBinding)bind(component, view, R.layout.holder_setting);
  }
}
