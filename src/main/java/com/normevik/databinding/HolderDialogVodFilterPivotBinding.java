/*
 * Exposes the pivot-name text view of the holder_dialog_vod_filter_pivot layout and offers static
 * factories that inflate that layout or bind to a view already inflated from it. Overloads lacking
 * a component fill in DataBindingUtil's default component and delegate to their deprecated twins.
 * Those twins pass this layout id to ViewDataBinding, which yields the concrete binding.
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

public abstract class HolderDialogVodFilterPivotBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView pivotName;
  /**
   * Subclasses supply the located text view, and it is stored once in a final field.
   */
  protected HolderDialogVodFilterPivotBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView pivotName) {
    super(_bindingComponent, _root, _localFieldCount);
        this.pivotName = pivotName;
  }

  @NonNull
  public static HolderDialogVodFilterPivotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderDialogVodFilterPivotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the new view is added to root; otherwise it
    // stays detached.
    return ViewDataBinding.<HolderDialogVodFilterPivotBinding>inflateInternal(inflater, R.layout.holder_dialog_vod_filter_pivot, root, attachToRoot, component);
  }

  @NonNull
  public static HolderDialogVodFilterPivotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderDialogVodFilterPivotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the inflated root detached and without parent layout params.
    return ViewDataBinding.<HolderDialogVodFilterPivotBinding>inflateInternal(inflater, R.layout.holder_dialog_vod_filter_pivot, null, false, component);
  }

  public static HolderDialogVodFilterPivotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderDialogVodFilterPivotBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderDialogVodFilterPivotBinding)bind(component, view, R.layout.holder_dialog_vod_filter_pivot);
  }
}
