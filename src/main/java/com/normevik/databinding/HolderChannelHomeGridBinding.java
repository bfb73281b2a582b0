/*
 * Abstract binding for the holder_channel_home_grid layout. Twelve child views, including a
 * CardView, a ProgressBar and a CustomChannelLogo, are exposed as public final fields assigned
 * once. Static inflate and bind overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated versions. Those call
 * ViewDataBinding.inflateInternal or bind with the holder_channel_home_grid layout id.
 */
package com.normevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevik.R;
import com.normevik.widgets.CustomChannelLogo;

public abstract class HolderChannelHomeGridBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout assetOverlayHome;

  @NonNull
  public final CardView cardViewHome;

  /**
   * Set once from the constructor argument of the same name, like every field here.
   */
  @NonNull
  public final TextView channelDial;

  @NonNull
  public final ImageView channelImageViewEkt;

  @NonNull
  public final ProgressBar channelProgress;

  @NonNull
  public final TextView channelTextView;

  @NonNull
  public final TextView channelTimeView;

  @NonNull
  public final TextView channelTitleFallback;

  @NonNull
  public final ImageView eventImageView;

  @NonNull
  public final ImageView iconGhost;

  @NonNull
  public final ImageView iconLockHome;

  /**
   * Typed as CustomChannelLogo, so a subclass must pass a view of exactly that class or a
   * subclass.
   */
  @NonNull
  public final CustomChannelLogo logo;

  /**
   * Parameters are in alphabetical field order, not layout order. Five share ImageView and four
   * share TextView, so two same-typed arguments in swapped positions compile but wire the wrong
   * views.
   */
  protected HolderChannelHomeGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout assetOverlayHome,
      CardView cardViewHome,
      TextView channelDial,
      ImageView channelImageViewEkt,
      ProgressBar channelProgress,
      TextView channelTextView,
      TextView channelTimeView,
      TextView channelTitleFallback,
      ImageView eventImageView,
      ImageView iconGhost,
      ImageView iconLockHome,
      CustomChannelLogo logo) {
    // The base binding is set up first with the observed field count. Fields are assigned only
    // after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.assetOverlayHome = assetOverlayHome;
    this.cardViewHome = cardViewHome;
    this.channelDial = channelDial;
    this.channelImageViewEkt = channelImageViewEkt;
    this.channelProgress = channelProgress;
    this.channelTextView = channelTextView;
    this.channelTimeView = channelTimeView;
    this.channelTitleFallback = channelTitleFallback;
    this.eventImageView = eventImageView;
    this.iconGhost = iconGhost;
    this.iconLockHome = iconLockHome;
    this.logo = logo;
  }

  @NonNull
  public static HolderChannelHomeGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderChannelHomeGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderChannelHomeGridBinding>inflateInternal(inflater, R.layout.holder_channel_home_grid, root, attachToRoot, component);
  }

  @NonNull
  public static HolderChannelHomeGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderChannelHomeGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false leave the view detached, with no container to produce its root layout
    // parameters.
    return ViewDataBinding.<HolderChannelHomeGridBinding>inflateInternal(inflater, R.layout.holder_channel_home_grid, null, false, component);
  }

  public static HolderChannelHomeGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderChannelHomeGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an existing view against holder_channel_home_grid, then
    // narrows it to this class.
    return (HolderChannelHomeGridBinding)bind(component, view, R.layout.holder_channel_home_grid);
  }
}
