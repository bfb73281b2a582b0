/*
 * Supplies a typed binding for the item_recording_settings_default layout, built either by
 * inflating the layout or by binding a view that was already inflated from it. Overloads without a
 * component argument add DataBindingUtil's default component and forward to the deprecated
 * overloads, which do the inflation or lookup through ViewDataBinding. No child views are declared
 * as fields, so getRoot() is the way into the tree.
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

public abstract class ItemRecordingSettingsDefaultBinding extends ViewDataBinding {
  /**
   * Passes the count of observed fields through to ViewDataBinding unchanged.
   */
  protected ItemRecordingSettingsDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRecordingSettingsDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the given parent still shapes the layout parameters, so the caller
    // can attach the view later without losing its declared size.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordingSettingsDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecordingSettingsDefaultBinding>inflateInternal(inflater, R.layout.item_recording_settings_default, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordingSettingsDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordingSettingsDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout_ attributes are ignored.
    return ViewDataBinding.<ItemRecordingSettingsDefaultBinding>inflateInternal(inflater, R.layout.item_recording_settings_default, null, false, component);
  }

  public static ItemRecordingSettingsDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordingSettingsDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view from item_recording_settings_default yields a binding of this type, because the
    // lookup is keyed by that layout id.
    return (ItemRecordingSettingsDefaultBinding)bind(component, view, R.layout.item_recording_settings_default);
  }
}
