/*
 * Declares the typed binding for fragment_info_page_season, whose only view field is the
 * RecyclerView named recycler. The inflate overloads inflate R.layout.fragment_info_page_season
 * through ViewDataBinding.inflateInternal, and the bind overloads attach to an existing root view.
 * Overloads without a component forward DataBindingUtil.getDefaultComponent() to the deprecated
 * ones.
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

public abstract class FragmentInfoPageSeasonBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  /**
   * Called only by subclasses with the recycler already located; _localFieldCount sizes the
   * superclass's table of observed fields.
   */
  protected FragmentInfoPageSeasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentInfoPageSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInfoPageSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInfoPageSeasonBinding>inflateInternal(inflater, R.layout.fragment_info_page_season, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInfoPageSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInfoPageSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is inflated detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentInfoPageSeasonBinding>inflateInternal(inflater, R.layout.fragment_info_page_season, null, false, component);
  }

  @NonNull
  public static FragmentInfoPageSeasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInfoPageSeasonBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout ID on the given view; the view must be the root of an
    // inflated fragment_info_page_season layout.
    return (FragmentInfoPageSeasonBinding)bind(component, view, R.layout.fragment_info_page_season);
  }
}
