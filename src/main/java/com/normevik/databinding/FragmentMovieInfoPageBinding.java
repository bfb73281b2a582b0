/*
 * Holds final, typed references to the views and the two included bindings of the movie info page
 * layout, plus the static entry points that create or attach such a binding. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id. Each bind overload ends in
 * ViewDataBinding.bind and casts the result to this type. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(); the ones that take a component are deprecated. The
 * protected constructor only stores what a subclass hands it, so those arguments decide which view
 * each field holds.
 */
package com.normevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.R;
import com.normevik.widgets.CustomExpandableTextView;

public abstract class FragmentMovieInfoPageBinding extends ViewDataBinding {
  /**
   * Included layouts appear as their own binding objects, so their inner views are reached through
   * these fields rather than directly from here.
   */
  @NonNull
  public final InfoPageActionButtonsLayoutBinding actionButtonsLayout;

  @NonNull
  public final TextView audioOptions;

  @NonNull
  public final RecyclerView audioOptionsRecycler;

  @NonNull
  public final TextView cast;

  @NonNull
  public final RecyclerView castAndCrewRecycler;

  @NonNull
  public final TextView castAndCrewTitle;

  @NonNull
  public final CustomExpandableTextView description;

  @NonNull
  public final TextView expirationInfo;

  @NonNull
  public final LinearLayout languageAndSubtitlesContainer;

  @NonNull
  public final InfoPageOfferInfoLayoutBinding offerInfoLayout;

  @NonNull
  public final RecyclerView similarContentRecycler;

  @NonNull
  public final TextView similarContentTitle;

  @NonNull
  public final TextView subtitlesOptions;

  @NonNull
  public final RecyclerView subtitlesOptionsRecycler;

  /**
   * Several parameters share a type: six TextViews and four RecyclerViews. A swapped argument
   * therefore still compiles and silently stores the wrong view.
   */
  protected FragmentMovieInfoPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InfoPageActionButtonsLayoutBinding actionButtonsLayout, TextView audioOptions,
      RecyclerView audioOptionsRecycler, TextView cast, RecyclerView castAndCrewRecycler,
      TextView castAndCrewTitle, CustomExpandableTextView description, TextView expirationInfo,
      LinearLayout languageAndSubtitlesContainer, InfoPageOfferInfoLayoutBinding offerInfoLayout,
      RecyclerView similarContentRecycler, TextView similarContentTitle, TextView subtitlesOptions,
      RecyclerView subtitlesOptionsRecycler) {
    // _localFieldCount sizes the parent's table of observed fields. It must equal the number of
    // local field ids the subclass uses in onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonsLayout = actionButtonsLayout;
    this.audioOptions = audioOptions;
    this.audioOptionsRecycler = audioOptionsRecycler;
    this.cast = cast;
    this.castAndCrewRecycler = castAndCrewRecycler;
    this.castAndCrewTitle = castAndCrewTitle;
    this.description = description;
    this.expirationInfo = expirationInfo;
    this.languageAndSubtitlesContainer = languageAndSubtitlesContainer;
    this.offerInfoLayout = offerInfoLayout;
    this.similarContentRecycler = similarContentRecycler;
    this.similarContentTitle = similarContentTitle;
    this.subtitlesOptions = subtitlesOptions;
    this.subtitlesOptionsRecycler = subtitlesOptionsRecycler;
  }

  @NonNull
  public static FragmentMovieInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. LayoutInflater then applies no parent-derived layout params, and
    // attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMovieInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the given component, or null, when creating the binding, and inflates the fixed layout
    // id.
    return ViewDataBinding.<FragmentMovieInfoPageBinding>inflateInternal(inflater, R.layout.fragment_movie_info_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMovieInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMovieInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view whose XML layout params are not applied.
    return ViewDataBinding.<FragmentMovieInfoPageBinding>inflateInternal(inflater, R.layout.fragment_movie_info_page, null, false, component);
  }

  @NonNull
  public static FragmentMovieInfoPageBinding bind(@NonNull View view) {
    // Looks up or creates the binding for an already-inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMovieInfoPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from this layout; the layout id tells the library which binding
    // class to build.
    return (FragmentMovieInfoPageBinding)bind(component, view, R.layout.fragment_movie_info_page);
  }
}
