/*
 * Holds final, typed references to the views and the one included action-button binding of the
 * program info page layout. Static inflate and bind entry points create or attach the binding.
 * Inflate overloads end in ViewDataBinding.inflateInternal with the fixed layout id, and bind
 * overloads end in ViewDataBinding.bind with a cast to this type. Overloads without a component
 * use DataBindingUtil.getDefaultComponent(); those taking one are deprecated. The protected
 * constructor just stores the views a subclass passes, so argument order fixes which field gets
 * which view.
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

public abstract class FragmentProgramInfoPageBinding extends ViewDataBinding {
  /**
   * The included layout is exposed as its own binding type, distinct from the movie page's
   * action-button binding.
   */
  @NonNull
  public final InfoPageProgramActionButtonsLayoutBinding actionButtonsLayout;

  @NonNull
  public final TextView audioOptions;

  @NonNull
  public final RecyclerView audioOptionsRecycler;

  @NonNull
  public final RecyclerView castAndCrewRecycler;

  @NonNull
  public final TextView castAndCrewTitle;

  @NonNull
  public final CustomExpandableTextView description;

  @NonNull
  public final LinearLayout languageAndSubtitlesContainer;

  @NonNull
  public final TextView notAvailableText;

  @NonNull
  public final RecyclerView similarContentRecycler;

  @NonNull
  public final TextView similarContentTitle;

  /**
   * Stored as a LinearLayout, so callers can treat it as a container of other views.
   */
  @NonNull
  public final LinearLayout stbAvailable;

  @NonNull
  public final TextView subtitlesOptions;

  @NonNull
  public final RecyclerView subtitlesOptionsRecycler;

  /**
   * Five TextViews, four RecyclerViews and two LinearLayouts share types, so swapping two of them
   * still compiles but stores the wrong view.
   */
  protected FragmentProgramInfoPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      InfoPageProgramActionButtonsLayoutBinding actionButtonsLayout, TextView audioOptions,
      RecyclerView audioOptionsRecycler, RecyclerView castAndCrewRecycler,
      TextView castAndCrewTitle, CustomExpandableTextView description,
      LinearLayout languageAndSubtitlesContainer, TextView notAvailableText,
      RecyclerView similarContentRecycler, TextView similarContentTitle,
      LinearLayout stbAvailable, TextView subtitlesOptions, RecyclerView subtitlesOptionsRecycler) {
    // _localFieldCount sizes the parent's table of observed fields. It must match the local field
    // ids the subclass handles.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonsLayout = actionButtonsLayout;
    this.audioOptions = audioOptions;
    this.audioOptionsRecycler = audioOptionsRecycler;
    this.castAndCrewRecycler = castAndCrewRecycler;
    this.castAndCrewTitle = castAndCrewTitle;
    this.description = description;
    this.languageAndSubtitlesContainer = languageAndSubtitlesContainer;
    this.notAvailableText = notAvailableText;
    this.similarContentRecycler = similarContentRecycler;
    this.similarContentTitle = similarContentTitle;
    this.stbAvailable = stbAvailable;
    this.subtitlesOptions = subtitlesOptions;
    this.subtitlesOptionsRecycler = subtitlesOptionsRecycler;
  }

  @NonNull
  public static FragmentProgramInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, LayoutInflater applies no parent-derived layout params, and attachToRoot
    // has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProgramInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id, using the given component or null for the new binding.
    return ViewDataBinding.<FragmentProgramInfoPageBinding>inflateInternal(inflater, R.layout.fragment_program_info_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgramInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root view has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProgramInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view is returned detached and without layout params from
    // the XML root.
    return ViewDataBinding.<FragmentProgramInfoPageBinding>inflateInternal(inflater, R.layout.fragment_program_info_page, null, false, component);
  }

  @NonNull
  public static FragmentProgramInfoPageBinding bind(@NonNull View view) {
    // Finds or creates the binding for an already-inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProgramInfoPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from this layout.
    return (FragmentProgramInfoPageBinding)bind(component, view, R.layout.fragment_program_info_page);
  }
}
