/*
 * Exposes the views of the toolbar_collapsing layout as typed public fields, with static entry
 * points that either inflate that layout or attach to a tree already inflated from it. Every
 * inflate and bind overload ends in a ViewDataBinding helper called with
 * R.layout.toolbar_collapsing, and that helper builds the concrete subclass that fills these
 * fields. The short overloads pass DataBindingUtil's process-wide default component. The
 * deprecated ones take a component from the caller.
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
 * The class is abstract so that the field values come from a subclass constructor. Each field is
 * final and set once there, so it keeps the same view for the life of the binding.
 */
public abstract class ToolbarCollapsingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton backButton;

  @NonNull
  public final com.synnapps.carouselview.CarouselView carouselView;

  @NonNull
  public final androidx.mediarouter.app.MediaRouteButton castButton;

  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final android.widget.ImageButton homeFilterButton;

  @NonNull
  public final android.widget.ImageButton homeRemoteControl;

  @NonNull
  public final android.widget.ImageButton homeSearchButton;

  @NonNull
  public final androidx.appcompat.widget.Toolbar homeToolbar;

  @NonNull
  public final android.widget.TextView hubTitle;

  @NonNull
  public final android.widget.ImageView toolbarLogo;

  @NonNull
  public final android.widget.RelativeLayout topbarPrimaryGradient;

  @NonNull
  public final android.widget.RelativeLayout topbarSecondaryGradient;

  /**
   * Receives views already found in the inflated tree. A subclass must pass the twelve views in
   * exactly this parameter order, or each field would hold the wrong view. _localFieldCount is the
   * number of observed fields handed on to ViewDataBinding.
   */
  protected ToolbarCollapsingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton backButton,
      com.synnapps.carouselview.CarouselView carouselView,
      androidx.mediarouter.app.MediaRouteButton castButton,
      com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar,
      android.widget.ImageButton homeFilterButton,
      android.widget.ImageButton homeRemoteControl,
      android.widget.ImageButton homeSearchButton,
      androidx.appcompat.widget.Toolbar homeToolbar,
      android.widget.TextView hubTitle,
      android.widget.ImageView toolbarLogo,
      android.widget.RelativeLayout topbarPrimaryGradient,
      android.widget.RelativeLayout topbarSecondaryGradient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.carouselView = carouselView;
    this.castButton = castButton;
    this.collapsingToolbar = collapsingToolbar;
    this.homeFilterButton = homeFilterButton;
    this.homeRemoteControl = homeRemoteControl;
    this.homeSearchButton = homeSearchButton;
    this.homeToolbar = homeToolbar;
    this.hubTitle = hubTitle;
    this.toolbarLogo = toolbarLogo;
    this.topbarPrimaryGradient = topbarPrimaryGradient;
    this.topbarSecondaryGradient = topbarSecondaryGradient;
  }

  /**
   * With attachToRoot true, the new tree is added under root. With false, root only supplies
   * layout parameters, and a null root supplies none.
   */
  @NonNull
  public static ToolbarCollapsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarCollapsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarCollapsingBinding>inflateInternal(inflater, R.layout.toolbar_collapsing, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ToolbarCollapsingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarCollapsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarCollapsingBinding>inflateInternal(inflater, R.layout.toolbar_collapsing, null, false, component);
  }

  /**
   * Wraps a view already inflated from toolbar_collapsing instead of inflating a new one.
   */
  @NonNull
  public static ToolbarCollapsingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarCollapsingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarCollapsingBinding)bind(component, view, R.layout.toolbar_collapsing);
  }
}
