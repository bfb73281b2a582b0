/*
 * Gives typed access to the views of the holder_player_season layout: the season TextView and the
 * playerEpisodesRecycler RecyclerView. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Each bind overload ends in the base class's
 * bind for the same id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and hands them to the
 * protected constructor.
 */
package com.normevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.R;

public abstract class HolderPlayerSeasonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView playerEpisodesRecycler;

  @NonNull
  public final TextView season;

  /**
   * Subclasses pass in the views they have already located. _localFieldCount goes to the base
   * class as the number of observed local fields.
   */
  protected HolderPlayerSeasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView playerEpisodesRecycler,
      TextView season) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerEpisodesRecycler = playerEpisodesRecycler;
    this.season = season;
  }

  @NonNull
  public static HolderPlayerSeasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the inflated view gets layout parameters from
    // root but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderPlayerSeasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderPlayerSeasonBinding>inflateInternal(inflater, R.layout.holder_player_season, root, attachToRoot, component);
  }

  @NonNull
  public static HolderPlayerSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderPlayerSeasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the view is neither attached nor given layout parameters from
    // a parent.
    return ViewDataBinding.<HolderPlayerSeasonBinding>inflateInternal(inflater, R.layout.holder_player_season, null, false, component);
  }

  public static HolderPlayerSeasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderPlayerSeasonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from holder_player_season.
    return (HolderPlayerSeasonBinding)bind(component, view, R.layout.holder_player_season);
  }
}
