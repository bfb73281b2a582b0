/*
 * Exposes the category list and the included image toolbar of the catalog fragment layout, plus
 * the static ways to create the binding. The inflate and bind overloads route through
 * ViewDataBinding with R.layout.fragment_catalog, taking the component from DataBindingUtil's
 * default when none is given. The subclass fills both final fields once through the protected
 * constructor. toolbarLayout is itself a binding, so callers reach the toolbar's views through it.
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

public abstract class FragmentCatalogBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView reciclerViewCategories;

  /**
   * This is a nested binding for the included toolbar layout, not a view.
   */
  @NonNull
  public final com.normevik.databinding.ImageToolbarWithBackButtonBinding toolbarLayout;

  /**
   * Only subclasses call this; the list and the toolbar binding are stored once in final fields.
   */
  protected FragmentCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView reciclerViewCategories,
      com.normevik.databinding.ImageToolbarWithBackButtonBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reciclerViewCategories = reciclerViewCategories;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the new tree even when attachToRoot is false.
    return ViewDataBinding.<FragmentCatalogBinding>inflateInternal(inflater, R.layout.fragment_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the tree detached for the caller to place.
    return ViewDataBinding.<FragmentCatalogBinding>inflateInternal(inflater, R.layout.fragment_catalog, null, false, component);
  }

  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a fragment_catalog tree.
    return (FragmentCatalogBinding)bind(component, view, R.layout.fragment_catalog);
  }
}
