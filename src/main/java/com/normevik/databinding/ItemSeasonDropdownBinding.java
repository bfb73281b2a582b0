/*
 * Exposes the seasonTitle TextView of the item_season_dropdown layout and offers static ways to
 * obtain the binding. inflate builds a new view tree and bind wraps an existing one. Each overload
 * lacking a component argument forwards DataBindingUtil.getDefaultComponent() to the one that
 * takes it.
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

public abstract class ItemSeasonDropdownBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView seasonTitle;
  /**
   * The subclass supplies the TextView, and _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemSeasonDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView seasonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
        this.seasonTitle = seasonTitle;
  }

  @NonNull
  public static ItemSeasonDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeasonDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemSeasonDropdownBinding>inflateInternal(inflater, R.layout.item_season_dropdown, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSeasonDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeasonDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSeasonDropdownBinding>inflateInternal(inflater, R.layout.item_season_dropdown, null, false, component);
  }

  public static ItemSeasonDropdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSeasonDropdownBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, so view should be the root of an item_season_dropdown
    // tree.
    return (ItemSeasonDropdownBinding)bind(component, view, R.layout.item_season_dropdown);
  }
}
