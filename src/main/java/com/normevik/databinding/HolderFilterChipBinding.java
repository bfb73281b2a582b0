/*
 * Declares the filter-chip item binding: it holds the chip's title TextView in a final public
 * field. Static factories inflate holder_filter_chip or wrap a view already inflated from it. The
 * component-free overloads pass DataBindingUtil's default component to their deprecated
 * counterparts, which call ViewDataBinding with the layout id.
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

public abstract class HolderFilterChipBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the mapped view array. The implementation supplies slot 1.
     */
    @NonNull
    public final android.widget.TextView chipTitle;
  protected HolderFilterChipBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView chipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
        this.chipTitle = chipTitle;
  }

  @NonNull
  public static HolderFilterChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderFilterChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null. When it is given and attachToRoot is false, root only provides layout
    // params.
    return ViewDataBinding.<HolderFilterChipBinding>inflateInternal(inflater, R.layout.holder_filter_chip, root, attachToRoot, component);
  }

  @NonNull
  public static HolderFilterChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderFilterChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root to a container.
    return ViewDataBinding.<HolderFilterChipBinding>inflateInternal(inflater, R.layout.holder_filter_chip, null, false, component);
  }

  public static HolderFilterChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderFilterChipBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view. The cast assumes view was
    // inflated from holder_filter_chip.
    return (HolderFilterChipBinding)bind(component, view, R.layout.holder_filter_chip);
  }
}
