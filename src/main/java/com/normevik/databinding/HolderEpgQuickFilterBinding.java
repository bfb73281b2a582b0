/*
 * Wraps the holder_epg_quick_filter layout, whose one exposed view is a QuickFilterButton, and
 * provides static inflate and bind entry points. Overloads without a component use
 * DataBindingUtil's default component and forward. The deprecated overloads pass
 * R.layout.holder_epg_quick_filter to ViewDataBinding, which builds the concrete subclass and
 * returns it typed as this class.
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
import com.normevik.widgets.QuickFilterButton;

public abstract class HolderEpgQuickFilterBinding extends ViewDataBinding {
  @NonNull
  public final QuickFilterButton filterButton;

  /**
   * filterButton is cast to QuickFilterButton by the subclass before it arrives, so a different
   * widget at that id would fail at that cast rather than here.
   */
  protected HolderEpgQuickFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuickFilterButton filterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterButton = filterButton;
  }

  @NonNull
  public static HolderEpgQuickFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderEpgQuickFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root still supplies layout parameters, but the
    // tree is not added to it.
    return ViewDataBinding.<HolderEpgQuickFilterBinding>inflateInternal(inflater, R.layout.holder_epg_quick_filter, root, attachToRoot, component);
  }

  @NonNull
  public static HolderEpgQuickFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderEpgQuickFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderEpgQuickFilterBinding>inflateInternal(inflater, R.layout.holder_epg_quick_filter, null, false, component);
  }

  public static HolderEpgQuickFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderEpgQuickFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderEpgQuickFilterBinding)bind(component, view, R.layout.holder_epg_quick_filter);
  }
}
