/*
 * Binds the holder_empty_vod layout, which exposes no views of its own. Static factories inflate
 * that layout or bind a view already built from it. Overloads with no component fill in
 * DataBindingUtil's default component and forward to the deprecated ones, and those give this
 * layout id to ViewDataBinding to produce the concrete binding.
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

public abstract class HolderEmptyVodBinding extends ViewDataBinding {
  /**
   * With no view fields, subclasses pass only the component, the root and the field count.
   */
  protected HolderEmptyVodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HolderEmptyVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderEmptyVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root;
    // otherwise it stays detached.
    return ViewDataBinding.<HolderEmptyVodBinding>inflateInternal(inflater, R.layout.holder_empty_vod, root, attachToRoot, component);
  }

  @NonNull
  public static HolderEmptyVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderEmptyVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the root unattached, with no parent layout params applied.
    return ViewDataBinding.<HolderEmptyVodBinding>inflateInternal(inflater, R.layout.holder_empty_vod, null, false, component);
  }

  public static HolderEmptyVodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderEmptyVodBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderEmptyVodBinding)bind(component, view, R.layout.holder_empty_vod);
  }
}
