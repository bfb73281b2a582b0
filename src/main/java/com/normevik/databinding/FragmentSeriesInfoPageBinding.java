/*
 * Exposes the views of the series info page layout as typed final fields. It also offers static
 * factories that either inflate that layout or attach to a view tree that is already inflated.
 * Every factory ends in ViewDataBinding.inflateInternal or the base bind helper with
 * R.layout.fragment_series_info_page, and the data binding runtime picks the concrete binding for
 * that layout id. The constructor only stores references. No bindable variable is declared here,
 * so callers work with the fields directly to fill the recyclers, texts and seasons list.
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

/**
 * Abstract, so it cannot be created directly; a subclass that knows where each view sits in the
 * inflated tree must call the protected constructor.
 */
public abstract class FragmentSeriesInfoPageBinding extends ViewDataBinding {
  /**
   * Not a view but the binding of an included layout; the subclass registers it as a contained
   * binding so its refreshes run together with this one.
   */
  @NonNull
  public final com.normevik.databinding.InfoPageActionButtonsLayoutBinding actionButtonsLayout;

  @NonNull
  public final android.widget.TextView audioOptions;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView audioOptionsRecycler;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView castAndCrewRecycler;

  @NonNull
  public final android.widget.TextView castAndCrewTitle;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView episodesListRecycler;

  @NonNull
  public final android.widget.LinearLayout languageAndSubtitlesContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView liveAndUpcomingRecycler;

  @NonNull
  public final android.widget.TextView liveAndUpcomingTitle;

  @NonNull
  public final android.widget.ImageView seasonsDeployableIcon;

  @NonNull
  public final android.widget.LinearLayout seasonsDeployableLayout;

  /**
   * Unlike the other lists on this page this is a plain ListView, so it takes a ListAdapter rather
   * than a RecyclerView.Adapter.
   */
  @NonNull
  public final android.widget.ListView seasonsDeployableList;

  @NonNull
  public final android.widget.TextView seasonsDeployableTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView similarContentRecycler;

  @NonNull
  public final android.widget.TextView similarContentTitle;

  @NonNull
  public final android.widget.TextView subtitlesOptions;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView subtitlesOptionsRecycler;

  /**
   * Receives every view already looked up; the argument order must match the field order exactly,
   * because the subclass passes entries of its bindings array by position, and swapping two
   * arguments of the same type would compile but wire the wrong view.
   */
  protected FragmentSeriesInfoPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.normevik.databinding.InfoPageActionButtonsLayoutBinding actionButtonsLayout,
      android.widget.TextView audioOptions,
      androidx.recyclerview.widget.RecyclerView audioOptionsRecycler,
      androidx.recyclerview.widget.RecyclerView castAndCrewRecycler,
      android.widget.TextView castAndCrewTitle,
      android.widget.TextView description,
      androidx.recyclerview.widget.RecyclerView episodesListRecycler,
      android.widget.LinearLayout languageAndSubtitlesContainer,
      androidx.recyclerview.widget.RecyclerView liveAndUpcomingRecycler,
      android.widget.TextView liveAndUpcomingTitle,
      android.widget.ImageView seasonsDeployableIcon,
      android.widget.LinearLayout seasonsDeployableLayout,
      android.widget.ListView seasonsDeployableList,
      android.widget.TextView seasonsDeployableTitle,
      androidx.recyclerview.widget.RecyclerView similarContentRecycler,
      android.widget.TextView similarContentTitle,
      android.widget.TextView subtitlesOptions,
      androidx.recyclerview.widget.RecyclerView subtitlesOptionsRecycler) {
    // The base class keeps the root and reserves one listener slot per observed local field, such
    // as an included binding, as counted by _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonsLayout = actionButtonsLayout;
    this.audioOptions = audioOptions;
    this.audioOptionsRecycler = audioOptionsRecycler;
    this.castAndCrewRecycler = castAndCrewRecycler;
    this.castAndCrewTitle = castAndCrewTitle;
    this.description = description;
    this.episodesListRecycler = episodesListRecycler;
    this.languageAndSubtitlesContainer = languageAndSubtitlesContainer;
    this.liveAndUpcomingRecycler = liveAndUpcomingRecycler;
    this.liveAndUpcomingTitle = liveAndUpcomingTitle;
    this.seasonsDeployableIcon = seasonsDeployableIcon;
    this.seasonsDeployableLayout = seasonsDeployableLayout;
    this.seasonsDeployableList = seasonsDeployableList;
    this.seasonsDeployableTitle = seasonsDeployableTitle;
    this.similarContentRecycler = similarContentRecycler;
    this.similarContentTitle = similarContentTitle;
    this.subtitlesOptions = subtitlesOptions;
    this.subtitlesOptionsRecycler = subtitlesOptionsRecycler;
  }

  /**
   * Uses the default component; root supplies layout parameters and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentSeriesInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form that the three-argument overload delegates to.
   */
  @Deprecated
  @NonNull
  public static FragmentSeriesInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSeriesInfoPageBinding>inflateInternal(inflater, R.layout.fragment_series_info_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a parent.
   */
  @NonNull
  public static FragmentSeriesInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with root fixed to null and attachToRoot to false.
   */
  @Deprecated
  @NonNull
  public static FragmentSeriesInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSeriesInfoPageBinding>inflateInternal(inflater, R.layout.fragment_series_info_page, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_series_info_page.
   */
  @NonNull
  public static FragmentSeriesInfoPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSeriesInfoPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind helper returns a plain ViewDataBinding, hence the cast to this type.
    return (FragmentSeriesInfoPageBinding)bind(component, view, R.layout.fragment_series_info_page);
  }
}
