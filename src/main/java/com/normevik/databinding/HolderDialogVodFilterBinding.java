/*
 * Exposes the name text view and the pivots RecyclerView of the holder_dialog_vod_filter layout.
 * Static factories inflate that layout or bind to a view already inflated from it. Overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated
 * overloads, which give the layout id to ViewDataBinding to construct the concrete binding.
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

public abstract class HolderDialogVodFilterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView filterName;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView pivots;
  /**
   * Takes the name view first and the list second; a subclass must keep that order because each
   * goes into the matching final field.
   */
  protected HolderDialogVodFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView filterName, androidx.recyclerview.widget.RecyclerView pivots) {
    super(_bindingComponent, _root, _localFieldCount);
        this.filterName = filterName;
        this.pivots = pivots;
  }

  @NonNull
  public static HolderDialogVodFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderDialogVodFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root the inflated view joins root; otherwise it is
    // returned detached.
    return ViewDataBinding.<HolderDialogVodFilterBinding>inflateInternal(inflater, R.layout.holder_dialog_vod_filter, root, attachToRoot, component);
  }

  @NonNull
  public static HolderDialogVodFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderDialogVodFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns the root unattached, so the caller places it.
    return ViewDataBinding.<HolderDialogVodFilterBinding>inflateInternal(inflater, R.layout.holder_dialog_vod_filter, null, false, component);
  }

  public static HolderDialogVodFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderDialogVodFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderDialogVodFilterBinding)bind(component, view, R.layout.holder_dialog_vod_filter);
  }
}
