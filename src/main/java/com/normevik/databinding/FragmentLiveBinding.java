/*
 * Declares the binding type for the fragment_live layout. It exposes the layout's views and the
 * bindings of four included layouts (toolbar, filter bar, empty-favourites and empty-content) as
 * final public fields, set once by the constructor. The layout declares no variables, so the type
 * has no setters. Callers get an instance only through the static inflate and bind methods, which
 * resolve R.layout.fragment_live through the data binding library and return the concrete subclass
 * typed as this class.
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

public abstract class FragmentLiveBinding extends ViewDataBinding {
  /**
   * Included layouts are held as their own binding objects, so their views are reached through
   * these fields' own fields.
   */
  @NonNull
  public final com.normevik.databinding.EmptyContentBinding emptyContent;

  @NonNull
  public final com.normevik.databinding.EmptyFavouritesLayoutBinding emptyFavLayout;

  @NonNull
  public final android.widget.TextView emptyList;

  @NonNull
  public final com.normevik.databinding.EpgFilterLayoutBinding liveFilterLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView liveList;

  @NonNull
  public final com.normevik.databinding.ImageToolbarBinding liveToolbar;

  /**
   * Parameters follow field-name order, not slot order. The subclass casts each one from its slot
   * in the mapped array.
   */
  protected FragmentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.normevik.databinding.EmptyContentBinding emptyContent,
      com.normevik.databinding.EmptyFavouritesLayoutBinding emptyFavLayout,
      android.widget.TextView emptyList,
      com.normevik.databinding.EpgFilterLayoutBinding liveFilterLayout,
      androidx.recyclerview.widget.RecyclerView liveList,
      com.normevik.databinding.ImageToolbarBinding liveToolbar) {
    // _localFieldCount tells the base class how many observed fields to track. The subclass passes
    // 4, one per include.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContent = emptyContent;
    this.emptyFavLayout = emptyFavLayout;
    this.emptyList = emptyList;
    this.liveFilterLayout = liveFilterLayout;
    this.liveList = liveList;
    this.liveToolbar = liveToolbar;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, R.layout.fragment_live, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, R.layout.fragment_live, null, false, component);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_live layout.
    return (FragmentLiveBinding)bind(component, view, R.layout.fragment_live);
  }
}
