/*
 * Declares the episode row binding on an info page: eleven final public fields hold the child
 * views a caller sets up, including the thumbnail, title, duration, number tag and action buttons.
 * The protected constructor takes those views in the alphabetical order of their field names and
 * assigns each once. Static factories either inflate holder_info_page_episode or bind a view
 * already inflated from it. The plain overloads pass DataBindingUtil's default component to
 * deprecated twins that call ViewDataBinding with the layout id.
 */
package com.normevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevik.R;

public abstract class HolderInfoPageEpisodeBinding extends ViewDataBinding {
  /**
   * Like every field here, this is final and set only in the constructor, so the reference cannot
   * change for the life of the binding.
   */
  @NonNull
  public final ImageView addToMyListButton;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final TextView episodeDuration;

  @NonNull
  public final TextView episodeNumber;

  @NonNull
  public final FrameLayout episodeNumberTag;

  @NonNull
  public final ImageView episodeThumbnail;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView liveIcon;

  @NonNull
  public final ImageView playbackButton;

  @NonNull
  public final ImageView recordingStateIcon;

  /**
   * Parameter order runs alphabetically from addToMyListButton to recordingStateIcon. A subclass
   * that passes views in another order would assign them to the wrong fields, or fail when a type
   * does not match.
   */
  protected HolderInfoPageEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addToMyListButton,
      ImageView downloadButton,
      TextView episodeDuration,
      TextView episodeNumber,
      FrameLayout episodeNumberTag,
      ImageView episodeThumbnail,
      TextView episodeTitle,
      LinearLayout infoLayout,
      TextView liveIcon,
      ImageView playbackButton,
      ImageView recordingStateIcon) {
    // The superclass is set up before any field is assigned, as Java requires for super calls.
    super(_bindingComponent, _root, _localFieldCount);
    this.addToMyListButton = addToMyListButton;
    this.downloadButton = downloadButton;
    this.episodeDuration = episodeDuration;
    this.episodeNumber = episodeNumber;
    this.episodeNumberTag = episodeNumberTag;
    this.episodeThumbnail = episodeThumbnail;
    this.episodeTitle = episodeTitle;
    this.infoLayout = infoLayout;
    this.liveIcon = liveIcon;
    this.playbackButton = playbackButton;
    this.recordingStateIcon = recordingStateIcon;
  }

  @NonNull
  public static HolderInfoPageEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderInfoPageEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the row is added to root. If it is false, root only lends layout
    // params.
    return ViewDataBinding.<HolderInfoPageEpisodeBinding>inflateInternal(inflater, R.layout.holder_info_page_episode, root, attachToRoot, component);
  }

  @NonNull
  public static HolderInfoPageEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderInfoPageEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row has no container layout params until it is added somewhere.
    return ViewDataBinding.<HolderInfoPageEpisodeBinding>inflateInternal(inflater, R.layout.holder_info_page_episode, null, false, component);
  }

  public static HolderInfoPageEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderInfoPageEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being inflated from holder_info_page_episode.
    return (HolderInfoPageEpisodeBinding)bind(component, view, R.layout.holder_info_page_episode);
  }
}
