/*
 * Supplies a typed binding for the item_recording_base_config layout, created either by inflating
 * the layout or by binding a view that was already inflated from it. Each overload without a
 * component argument passes DataBindingUtil's default component on to its deprecated twin, and the
 * twin calls ViewDataBinding to inflate or look up the binding. No child view fields are declared,
 * so getRoot() is the only handle on the tree.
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

public abstract class ItemRecordingBaseConfigBinding extends ViewDataBinding {
  /**
   * Passes the observed-field count through to ViewDataBinding without change.
   */
  protected ItemRecordingBaseConfigBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRecordingBaseConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the real parent with attachToRoot false keeps the item's declared layout parameters,
    // while leaving the attaching to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordingBaseConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecordingBaseConfigBinding>inflateInternal(inflater, R.layout.item_recording_base_config, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordingBaseConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordingBaseConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attachment, so layout parameters from the root element
    // are not applied.
    return ViewDataBinding.<ItemRecordingBaseConfigBinding>inflateInternal(inflater, R.layout.item_recording_base_config, null, false, component);
  }

  public static ItemRecordingBaseConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordingBaseConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type, so a view from any other layout breaks this cast.
    return (ItemRecordingBaseConfigBinding)bind(component, view, R.layout.item_recording_base_config);
  }
}
