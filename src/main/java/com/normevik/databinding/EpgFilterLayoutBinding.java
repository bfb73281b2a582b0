/*
 * Exposes the RecyclerView of epg_filter_layout, its one ID-bearing view, and provides factories
 * that inflate the layout or wrap a view already inflated from it. The short overloads add the
 * default binding component and call the deprecated ones. Those pass R.layout.epg_filter_layout to
 * ViewDataBinding, which creates the concrete subclass that sets the field through the protected
 * constructor.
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

public abstract class EpgFilterLayoutBinding extends ViewDataBinding {
  /**
   * RecyclerView found by its ID during mapping; final and set once, so callers attach its adapter
   * and layout manager themselves.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView epgFilters;

  protected EpgFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView epgFilters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epgFilters = epgFilters;
  }

  @NonNull
  public static EpgFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpgFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EpgFilterLayoutBinding>inflateInternal(inflater, R.layout.epg_filter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EpgFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpgFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view returned is detached.
    return ViewDataBinding.<EpgFilterLayoutBinding>inflateInternal(inflater, R.layout.epg_filter_layout, null, false, component);
  }

  @NonNull
  public static EpgFilterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpgFilterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree of epg_filter_layout rather than inflating a new one.
    return (EpgFilterLayoutBinding)bind(component, view, R.layout.epg_filter_layout);
  }
}
