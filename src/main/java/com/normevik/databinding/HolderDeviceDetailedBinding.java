/*
 * Holds the action text, icon and title views of the holder_device_detailed layout and supplies
 * static factories to inflate that layout or bind a view built from it. Overloads without a
 * component use DataBindingUtil's default component and forward to the deprecated overloads. Those
 * overloads pass this layout id to ViewDataBinding, which builds the concrete binding.
 */
package com.normevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevik.R;

public abstract class HolderDeviceDetailedBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceAction;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceTitle;

  /**
   * Arguments come in the order action, icon, title, and the final fields keep them for the
   * binding's whole life.
   */
  protected HolderDeviceDetailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceAction,
      ImageView deviceIcon,
      TextView deviceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceAction = deviceAction;
    this.deviceIcon = deviceIcon;
    this.deviceTitle = deviceTitle;
  }

  @NonNull
  public static HolderDeviceDetailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderDeviceDetailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root;
    // otherwise it stays detached.
    return ViewDataBinding.<HolderDeviceDetailedBinding>inflateInternal(inflater, R.layout.holder_device_detailed, root, attachToRoot, component);
  }

  @NonNull
  public static HolderDeviceDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderDeviceDetailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the root detached, with no parent layout params applied.
    return ViewDataBinding.<HolderDeviceDetailedBinding>inflateInternal(inflater, R.layout.holder_device_detailed, null, false, component);
  }

  public static HolderDeviceDetailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderDeviceDetailedBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderDeviceDetailedBinding)bind(component, view, R.layout.holder_device_detailed);
  }
}
