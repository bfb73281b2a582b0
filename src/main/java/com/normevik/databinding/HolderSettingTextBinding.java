/*
 * Typed binding for the text setting holder layout, exposing two plain views, bottomSeparator and
 * separator, and two text views, settingTitle and settingValue, each assigned once in the
 * constructor. Each static inflate and bind overload uses R.layout.holder_setting_text. The short
 * forms pass DataBindingUtil's default component to the deprecated forms, which call
 * ViewDataBinding.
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

public abstract class HolderSettingTextBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final TextView settingValue;

  /**
   * Parameters come in alphabetical field order. Both separators share a type, as do both text
   * views, so a wrong argument order still compiles and swaps the views.
   */
  protected HolderSettingTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSeparator,
      View separator,
      TextView settingTitle,
      TextView settingValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSeparator = bottomSeparator;
    this.separator = separator;
    this.settingTitle = settingTitle;
    this.settingValue = settingValue;
  }

  /**
   * attachToRoot true adds the tree to root, while false uses root only for layout parameters.
   */
  @NonNull
  public static HolderSettingTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSettingTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderSettingTextBinding>inflateInternal(inflater, R.layout.holder_setting_text, root, attachToRoot, component);
  }

  /**
   * Returns a detached root that the caller must place in a view tree.
   */
  @NonNull
  public static HolderSettingTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSettingTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderSettingTextBinding>inflateInternal(inflater, R.layout.holder_setting_text, null, false, component);
  }

  /**
   * Binds an existing view inflated from holder_setting_text.
   */
  public static HolderSettingTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderSettingTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderSettingTextBinding)bind(component, view, R.layout.holder_setting_text);
  }
}
