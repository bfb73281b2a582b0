/*
 * Offers a typed binding for the item_recording_config_item layout, made either by inflating the
 * layout or by attaching to a view already inflated from it. The convenience overloads pass
 * DataBindingUtil's default component to the deprecated overloads, and those call ViewDataBinding
 * to inflate the layout or find the binding. There are no child view fields, so callers reach the
 * views only through getRoot().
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

public abstract class ItemRecordingConfigItemBinding extends ViewDataBinding {
  /**
   * The field count is handed to ViewDataBinding unchanged.
   */
  protected ItemRecordingConfigItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRecordingConfigItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Even with attachToRoot false, the parent provides layout parameters, which keeps list rows
    // at their declared sizes.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordingConfigItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecordingConfigItemBinding>inflateInternal(inflater, R.layout.item_recording_config_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordingConfigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordingConfigItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root element's layout_ attributes have no
    // effect.
    return ViewDataBinding.<ItemRecordingConfigItemBinding>inflateInternal(inflater, R.layout.item_recording_config_item, null, false, component);
  }

  public static ItemRecordingConfigItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordingConfigItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides the binding type that comes back, so the view must be from
    // item_recording_config_item or the cast fails.
    return (ItemRecordingConfigItemBinding)bind(component, view, R.layout.item_recording_config_item);
  }
}
