/*
 * Exposes the categoryTitle TextView and the categoryAssets RecyclerView of the
 * item_search_category layout as final fields, and offers static ways to obtain the binding. The
 * inflate overloads create the view tree and the bind overloads wrap an existing one. Overloads
 * without a component argument forward DataBindingUtil.getDefaultComponent(). The subclass passes
 * both views through the protected constructor, which stores them once.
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

public abstract class ItemSearchCategoryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView categoryTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView categoryAssets;
  /**
   * The views are final and set only here, so a binding always refers to the views of the tree it
   * was built from.
   */
  protected ItemSearchCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView categoryTitle, androidx.recyclerview.widget.RecyclerView categoryAssets) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTitle = categoryTitle;
    this.categoryAssets = categoryAssets;
  }

  @NonNull
  public static ItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchCategoryBinding>inflateInternal(inflater, R.layout.item_search_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the layout's root gets no layout parameters until the caller adds it to
    // a container.
    return ViewDataBinding.<ItemSearchCategoryBinding>inflateInternal(inflater, R.layout.item_search_category, null, false, component);
  }

  public static ItemSearchCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, so view should be the root of a tree inflated from
    // item_search_category.
    return (ItemSearchCategoryBinding)bind(component, view, R.layout.item_search_category);
  }
}
