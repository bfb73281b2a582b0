/*
 * Abstract binding for the holder_channel layout. Thirteen child views, including a CardView, a
 * ProgressBar, several images and several text views, are exposed as public final fields assigned
 * once in the constructor. The static inflate and bind overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() and forward to the deprecated versions. Those call
 * ViewDataBinding.inflateInternal or bind with the holder_channel layout id. Callers reach the
 * views only through these fields after inflating or binding.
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

public abstract class HolderChannelBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout assetOverlay;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView channelDescriptionView;

  @NonNull
  public final ImageView channelImageView;

  @NonNull
  public final ImageView channelImageViewEkt;

  /**
   * Typed as a plain View, so callers get only the base View methods on this overlay.
   */
  @NonNull
  public final View channelOverlay;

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
  public final ImageView iconLock;

  @NonNull
  public final TextView unsubscribedHeader;

  /**
   * Parameters come in the same alphabetical order as the fields, not in layout order. Several
   * share the type TextView or ImageView, so a subclass that swaps two arguments of the same type
   * still compiles but wires the wrong view. Arguments must be matched to parameters strictly by
   * position.
   */
  protected HolderChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout assetOverlay,
      CardView cardView,
      TextView channelDescriptionView,
      ImageView channelImageView,
      ImageView channelImageViewEkt,
      View channelOverlay,
      ProgressBar channelProgress,
      TextView channelTextView,
      TextView channelTimeView,
      TextView channelTitleFallback,
      ImageView eventImageView,
      ImageView iconLock,
      TextView unsubscribedHeader) {
    // The superclass is set up first, with _localFieldCount telling it how many observed fields to
    // track. The view fields are assigned after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.assetOverlay = assetOverlay;
    this.cardView = cardView;
    this.channelDescriptionView = channelDescriptionView;
    this.channelImageView = channelImageView;
    this.channelImageViewEkt = channelImageViewEkt;
    this.channelOverlay = channelOverlay;
    this.channelProgress = channelProgress;
    this.channelTextView = channelTextView;
    this.channelTimeView = channelTimeView;
    this.channelTitleFallback = channelTitleFallback;
    this.eventImageView = eventImageView;
    this.iconLock = iconLock;
    this.unsubscribedHeader = unsubscribedHeader;
  }

  @NonNull
  public static HolderChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. Whether the view is attached to root is decided by
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderChannelBinding>inflateInternal(inflater, R.layout.holder_channel, root, attachToRoot, component);
  }

  @NonNull
  public static HolderChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and false, so the view stays detached and no container supplies
    // its root layout parameters.
    return ViewDataBinding.<HolderChannelBinding>inflateInternal(inflater, R.layout.holder_channel, null, false, component);
  }

  public static HolderChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an already inflated view against holder_channel, then
    // narrows the result to this type.
    return (HolderChannelBinding)bind(component, view, R.layout.holder_channel);
  }
}
