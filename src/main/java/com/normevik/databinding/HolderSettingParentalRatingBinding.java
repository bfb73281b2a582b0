/*
 * Typed binding for the parental-rating setting holder layout, exposing two text views,
 * allowedRatingSetting and settingInfoTitle, each assigned once in the constructor. Static
 * factories inflate or bind R.layout.holder_setting_parental_rating through ViewDataBinding. The
 * short overloads add DataBindingUtil's default component and call the deprecated ones.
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

public abstract class HolderSettingParentalRatingBinding extends ViewDataBinding {
  @NonNull
  public final TextView allowedRatingSetting;

  @NonNull
  public final TextView settingInfoTitle;

  /**
   * Both views are TextViews, so a subclass that swaps the two arguments still compiles but gives
   * each field the other view.
   */
  protected HolderSettingParentalRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allowedRatingSetting,
      TextView settingInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowedRatingSetting = allowedRatingSetting;
    this.settingInfoTitle = settingInfoTitle;
  }

  /**
   * attachToRoot true inserts the tree into root, while false only borrows root's layout
   * parameters.
   */
  @NonNull
  public static HolderSettingParentalRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSettingParentalRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderSettingParentalRatingBinding>inflateInternal(inflater, R.layout.holder_setting_parental_rating, root, attachToRoot, component);
  }

  /**
   * With no parent, the returned root is detached and must be added by the caller.
   */
  @NonNull
  public static HolderSettingParentalRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSettingParentalRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderSettingParentalRatingBinding>inflateInternal(inflater, R.layout.holder_setting_parental_rating, null, false, component);
  }

  /**
   * Works on a view already inflated from this layout and casts the result to this type.
   */
  public static HolderSettingParentalRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderSettingParentalRatingBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderSettingParentalRatingBinding)bind(component, view, R.layout.holder_setting_parental_rating);
  }
}
