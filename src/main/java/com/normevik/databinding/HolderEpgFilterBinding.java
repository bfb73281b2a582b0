/*
 * Declares the single TextView handle of the holder_epg_filter layout and the static factories
 * that build a binding for it. Inflate and bind calls without a component fill in
 * DataBindingUtil's default and forward to the deprecated overloads. Those give
 * R.layout.holder_epg_filter to ViewDataBinding so it can build the matching concrete class.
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

public abstract class HolderEpgFilterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView filterText;
  /**
   * The subclass passes the view from slot 1 of its mapped array as filterText.
   */
  protected HolderEpgFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView filterText) {
    super(_bindingComponent, _root, _localFieldCount);
        this.filterText = filterText;
  }

  @NonNull
  public static HolderEpgFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderEpgFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; with a null root nothing is
    // attached.
    return ViewDataBinding.<HolderEpgFilterBinding>inflateInternal(inflater, R.layout.holder_epg_filter, root, attachToRoot, component);
  }

  @NonNull
  public static HolderEpgFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderEpgFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderEpgFilterBinding>inflateInternal(inflater, R.layout.holder_epg_filter, null, false, component);
  }

  public static HolderEpgFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderEpgFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from holder_epg_filter, since the binding looked up for that layout
    // id is cast to this type.
    return (HolderEpgFilterBinding)bind(component, view, R.layout.holder_epg_filter);
  }
}
