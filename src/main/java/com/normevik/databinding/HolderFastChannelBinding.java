/*
 * Declares the eleven view handles of the holder_fast_channel layout and the static factories that
 * produce a binding for it. The protected constructor takes all eleven views, already cast to
 * their widget types, and stores them in public final fields for direct use. inflate and bind
 * overloads without a component add DataBindingUtil's default and forward. The deprecated ones
 * give R.layout.holder_fast_channel and the component to ViewDataBinding to create the subclass.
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

public abstract class HolderFastChannelBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout assetOverlayFastChannel;

  @NonNull
  public final CardView cardViewFastChannel;

  @NonNull
  public final TextView channelDial;

  @NonNull
  public final ImageView channelImageView;

  @NonNull
  public final ImageView channelImageViewEkt;

  /**
   * Declared as plain View, so only base View methods are available on it.
   */
  @NonNull
  public final View channelOverlayFastChannel;

  /**
   * Kept as ProgressBar, so callers can set its progress directly through this field.
   */
  @NonNull
  public final ProgressBar channelProgress;

  @NonNull
  public final TextView channelTitleFallback;

  @NonNull
  public final ImageView eventImageView;

  @NonNull
  public final ImageView iconLockFastChannel;

  @NonNull
  public final TextView unsubscribedHeaderFastChannel;

  /**
   * Parameters follow alphabetical order by field name, matching the assignment order below, so an
   * argument's position alone decides which field it fills.
   */
  protected HolderFastChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout assetOverlayFastChannel,
      CardView cardViewFastChannel,
      TextView channelDial,
      ImageView channelImageView,
      ImageView channelImageViewEkt,
      View channelOverlayFastChannel,
      ProgressBar channelProgress,
      TextView channelTitleFallback,
      ImageView eventImageView,
      ImageView iconLockFastChannel,
      TextView unsubscribedHeaderFastChannel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assetOverlayFastChannel = assetOverlayFastChannel;
    this.cardViewFastChannel = cardViewFastChannel;
    this.channelDial = channelDial;
    this.channelImageView = channelImageView;
    this.channelImageViewEkt = channelImageViewEkt;
    this.channelOverlayFastChannel = channelOverlayFastChannel;
    this.channelProgress = channelProgress;
    this.channelTitleFallback = channelTitleFallback;
    this.eventImageView = eventImageView;
    this.iconLockFastChannel = iconLockFastChannel;
    this.unsubscribedHeaderFastChannel = unsubscribedHeaderFastChannel;
  }

  @NonNull
  public static HolderFastChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fetches the default component on each call and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderFastChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderFastChannelBinding>inflateInternal(inflater, R.layout.holder_fast_channel, root, attachToRoot, component);
  }

  @NonNull
  public static HolderFastChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderFastChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, LayoutInflater does not turn the root's layout attributes into layout
    // parameters.
    return ViewDataBinding.<HolderFastChannelBinding>inflateInternal(inflater, R.layout.holder_fast_channel, null, false, component);
  }

  public static HolderFastChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderFastChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from holder_fast_channel, since the result is cast to this type.
    return (HolderFastChannelBinding)bind(component, view, R.layout.holder_fast_channel);
  }
}
