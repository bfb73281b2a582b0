/*
 * Binds the empty_favourites_layout resource, whose one ID-bearing view is a button, and offers
 * static factories that either inflate the layout or wrap a view already inflated from it. Each
 * short factory adds the default binding component and forwards to its deprecated overload. That
 * overload passes the layout id to ViewDataBinding, which builds the concrete subclass and so
 * fills the button field through the protected constructor.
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

public abstract class EmptyFavouritesLayoutBinding extends ViewDataBinding {
  /**
   * Button looked up by its ID when the layout is mapped; final, so it is assigned once in the
   * constructor and never replaced.
   */
  @NonNull
  public final android.widget.Button btGoToFavourite;

  protected EmptyFavouritesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btGoToFavourite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btGoToFavourite = btGoToFavourite;
  }

  @NonNull
  public static EmptyFavouritesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyFavouritesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyFavouritesLayoutBinding>inflateInternal(inflater, R.layout.empty_favourites_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyFavouritesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyFavouritesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root view is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<EmptyFavouritesLayoutBinding>inflateInternal(inflater, R.layout.empty_favourites_layout, null, false, component);
  }

  @NonNull
  public static EmptyFavouritesLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyFavouritesLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that was already inflated from empty_favourites_layout instead of
    // inflating a new one.
    return (EmptyFavouritesLayoutBinding)bind(component, view, R.layout.empty_favourites_layout);
  }
}
