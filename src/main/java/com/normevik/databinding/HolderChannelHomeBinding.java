/*
 * Abstract binding for the holder_channel_home layout. It exposes twelve child views, among them a
 * CardView, a ProgressBar and a plain View overlay, as public final fields set once in the
 * constructor. The static inflate and bind overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated versions. Those call
 * ViewDataBinding.inflateInternal or bind with the holder_channel_home layout id. Code using it
 * inflates or binds first and then reads the views from these fields.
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

public abstract class HolderChannelHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout assetOverlayHome;

  @NonNull
  public final CardView cardViewHome;

  @NonNull
  public final ImageView channelImageView;

  @NonNull
  public final ImageView channelImageViewEkt;

  /**
   * Declared as View rather than a widget type, so only base View operations are available on this
   * overlay.
   */
  @NonNull
  public final View channelOverlayFromHome;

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
  public final ImageView iconLockHome;

  @NonNull
  public final TextView unsubscribedHeaderFromHome;

  /**
   * Arguments follow the alphabetical field order, not layout order. Because many parameters share
   * ImageView or TextView, passing two of them in swapped positions compiles but binds the wrong
   * views.
   */
  protected HolderChannelHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout assetOverlayHome,
      CardView cardViewHome,
      ImageView channelImageView,
      ImageView channelImageViewEkt,
      View channelOverlayFromHome,
      ProgressBar channelProgress,
      TextView channelTextView,
      TextView channelTimeView,
      TextView channelTitleFallback,
      ImageView eventImageView,
      ImageView iconLockHome,
      TextView unsubscribedHeaderFromHome) {
    // The base binding is initialised first; _localFieldCount sizes its set of observed fields.
    // The fields below are assigned after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.assetOverlayHome = assetOverlayHome;
    this.cardViewHome = cardViewHome;
    this.channelImageView = channelImageView;
    this.channelImageViewEkt = channelImageViewEkt;
    this.channelOverlayFromHome = channelOverlayFromHome;
    this.channelProgress = channelProgress;
    this.channelTextView = channelTextView;
    this.channelTimeView = channelTimeView;
    this.channelTitleFallback = channelTitleFallback;
    this.eventImageView = eventImageView;
    this.iconLockHome = iconLockHome;
    this.unsubscribedHeaderFromHome = unsubscribedHeaderFromHome;
  }

  @NonNull
  public static HolderChannelHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the inflated view joins
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderChannelHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderChannelHomeBinding>inflateInternal(inflater, R.layout.holder_channel_home, root, attachToRoot, component);
  }

  @NonNull
  public static HolderChannelHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderChannelHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the view comes back detached and no container generates its
    // root layout parameters.
    return ViewDataBinding.<HolderChannelHomeBinding>inflateInternal(inflater, R.layout.holder_channel_home, null, false, component);
  }

  public static HolderChannelHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderChannelHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view using holder_channel_home, then
    // casts to this type.
    return (HolderChannelHomeBinding)bind(component, view, R.layout.holder_channel_home);
  }
}
