/*
 * Holds the action text, icon and title views of the holder_device layout and offers static
 * factories to inflate that layout or bind a view already inflated from it. Calls without a
 * component fill in DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads give the layout id to ViewDataBinding, which creates the concrete binding.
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

public abstract class HolderDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceAction;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceTitle;

  /**
   * Arguments arrive in the order action, icon, title, and a subclass must pass them in exactly
   * that order because each is stored in the matching final field.
   */
  protected HolderDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceAction,
      ImageView deviceIcon,
      TextView deviceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceAction = deviceAction;
    this.deviceIcon = deviceIcon;
    this.deviceTitle = deviceTitle;
  }

  @NonNull
  public static HolderDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderDeviceBinding>inflateInternal(inflater, R.layout.holder_device, root, attachToRoot, component);
  }

  @NonNull
  public static HolderDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the root unattached, so the caller adds it to a parent
    // itself.
    return ViewDataBinding.<HolderDeviceBinding>inflateInternal(inflater, R.layout.holder_device, null, false, component);
  }

  public static HolderDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderDeviceBinding)bind(component, view, R.layout.holder_device);
  }
}
