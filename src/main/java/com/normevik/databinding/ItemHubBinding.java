/*
 * Entry points for the item_hub layout. The overloads without a component fetch the default one
 * and pass it to the deprecated overloads. Inflation goes through ViewDataBinding.inflateInternal,
 * and bind wraps an existing view. The class has no view fields or variables.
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

public abstract class ItemHubBinding extends ViewDataBinding {
  protected ItemHubBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component is resolved here and forwarded to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHubBinding>inflateInternal(inflater, R.layout.item_hub, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached view; there is no parent to supply layout params.
    return ViewDataBinding.<ItemHubBinding>inflateInternal(inflater, R.layout.item_hub, null, false, component);
  }

  public static ItemHubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHubBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from item_hub.
    return (ItemHubBinding)bind(component, view, R.layout.item_hub);
  }
}
