/*
 * Holds typed references to the views of the toolbar_collapsing_custom_info_page layout: a
 * collapsing app bar with a toolbar, a header image under two gradient overlays, title texts,
 * quality and rating lists, channel logos, a date row and a recording status row. Views are never
 * looked up here; the protected constructor receives them already found in the inflated hierarchy
 * and stores them once. The static inflate and bind methods turn a fresh inflation or an existing
 * view into an instance through ViewDataBinding. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.normevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.normevik.R;
import com.normevik.widgets.CustomChannelLogo;
import com.normevik.widgets.TopCropImageView;

public abstract class ToolbarCollapsingCustomInfoPageBinding extends ViewDataBinding {
  @NonNull
  public final TopCropImageView assetInfoImage;

  @NonNull
  public final LinearLayout bottomInfoLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView dateInfo;

  @NonNull
  public final TextView infoExtra;

  @NonNull
  public final Toolbar infoPageToolbar;

  @NonNull
  public final ImageView infoPrLevelIcon;

  @NonNull
  public final TextView infoPrLevelText;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView infoUpTitle;

  @NonNull
  public final LinearLayout layoutDateAndRecordings;

  @NonNull
  public final LinearLayout layoutProgramType;

  @NonNull
  public final LinearLayout layoutRatings;

  @NonNull
  public final LinearLayout layoutRecordingStatus;

  /**
   * This field and channelLogo are two separate views: this one is the CustomChannelLogo widget,
   * while channelLogo is a plain ImageView.
   */
  @NonNull
  public final CustomChannelLogo logo;

  @NonNull
  public final TextView programType;

  @NonNull
  public final RecyclerView qualityRecyclerView;

  @NonNull
  public final RecyclerView ratingsRecyclerView;

  @NonNull
  public final ImageView recordingStateIcon;

  @NonNull
  public final TextView recordingStateText;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final RelativeLayout topbarPrimaryGradient;

  @NonNull
  public final RelativeLayout topbarSecondaryGradient;

  /**
   * _localFieldCount tells the base class how many observable fields to track. Many parameters
   * share a type, such as the eleven TextViews, so a swapped argument in the calling subclass
   * would still compile but point a field at the wrong view; the order must match exactly.
   */
  protected ToolbarCollapsingCustomInfoPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TopCropImageView assetInfoImage, LinearLayout bottomInfoLayout,
      LinearLayout bottomLayout, ImageView channelLogo, CollapsingToolbarLayout collapsingToolbar,
      TextView dateInfo, TextView infoExtra, Toolbar infoPageToolbar, ImageView infoPrLevelIcon,
      TextView infoPrLevelText, TextView infoTitle, TextView infoUpTitle,
      LinearLayout layoutDateAndRecordings, LinearLayout layoutProgramType,
      LinearLayout layoutRatings, LinearLayout layoutRecordingStatus, CustomChannelLogo logo,
      TextView programType, RecyclerView qualityRecyclerView, RecyclerView ratingsRecyclerView,
      ImageView recordingStateIcon, TextView recordingStateText, AppBarLayout toolbarLayout,
      RelativeLayout topbarPrimaryGradient, RelativeLayout topbarSecondaryGradient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assetInfoImage = assetInfoImage;
    this.bottomInfoLayout = bottomInfoLayout;
    this.bottomLayout = bottomLayout;
    this.channelLogo = channelLogo;
    this.collapsingToolbar = collapsingToolbar;
    this.dateInfo = dateInfo;
    this.infoExtra = infoExtra;
    this.infoPageToolbar = infoPageToolbar;
    this.infoPrLevelIcon = infoPrLevelIcon;
    this.infoPrLevelText = infoPrLevelText;
    this.infoTitle = infoTitle;
    this.infoUpTitle = infoUpTitle;
    this.layoutDateAndRecordings = layoutDateAndRecordings;
    this.layoutProgramType = layoutProgramType;
    this.layoutRatings = layoutRatings;
    this.layoutRecordingStatus = layoutRecordingStatus;
    this.logo = logo;
    this.programType = programType;
    this.qualityRecyclerView = qualityRecyclerView;
    this.ratingsRecyclerView = ratingsRecyclerView;
    this.recordingStateIcon = recordingStateIcon;
    this.recordingStateText = recordingStateText;
    this.toolbarLayout = toolbarLayout;
    this.topbarPrimaryGradient = topbarPrimaryGradient;
    this.topbarSecondaryGradient = topbarSecondaryGradient;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent(), so whatever default component is set
   * there applies to this binding.
   */
  @NonNull
  public static ToolbarCollapsingCustomInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarCollapsingCustomInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it; with true it is added and root's hierarchy contains it.
    return ViewDataBinding.<ToolbarCollapsingCustomInfoPageBinding>inflateInternal(inflater, R.layout.toolbar_collapsing_custom_info_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, so the root view has no parent layout params until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ToolbarCollapsingCustomInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarCollapsingCustomInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag are what give the two-argument overloads their
    // parentless result.
    return ViewDataBinding.<ToolbarCollapsingCustomInfoPageBinding>inflateInternal(inflater, R.layout.toolbar_collapsing_custom_info_page, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ToolbarCollapsingCustomInfoPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarCollapsingCustomInfoPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class pick the binding for this layout, so the cast holds only
    // when view was really inflated from toolbar_collapsing_custom_info_page.
    return (ToolbarCollapsingCustomInfoPageBinding)bind(component, view, R.layout.toolbar_collapsing_custom_info_page);
  }
}
