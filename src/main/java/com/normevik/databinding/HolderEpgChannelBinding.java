/*
 * Declares the view handles for the holder_epg_channel layout plus static ways to create a binding
 * for it. The protected constructor takes the ten views, already cast to their widget types, and
 * keeps them in public final fields that callers read directly. Every inflate and bind overload
 * ends in ViewDataBinding. Some supply the default DataBindingComponent and forward, and the
 * others hand over R.layout.holder_epg_channel with the given component.
 */
package com.normevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevik.R;

public abstract class HolderEpgChannelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addToMyListButton;

  @NonNull
  public final CardView cardViewEpg;

  @NonNull
  public final TextView epgChannelDial;

  @NonNull
  public final ImageView epgChannelImg;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View epgChannelOverlay;

  @NonNull
  public final TextView epgChannelTitleFallback;

  @NonNull
  public final ImageView ghostIcon;

  @NonNull
  public final ImageView iconCatchup;

  @NonNull
  public final FrameLayout layoutFav;

  @NonNull
  public final TextView unsubscribedHeader;

  /**
   * Views arrive in alphabetical order by field name, not by slot number. The concrete subclass
   * passes slot 10 first for addToMyListButton and slot 1 second for cardViewEpg, so an argument's
   * position decides which field a view lands in.
   */
  protected HolderEpgChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addToMyListButton,
      CardView cardViewEpg,
      TextView epgChannelDial,
      ImageView epgChannelImg,
      View epgChannelOverlay,
      TextView epgChannelTitleFallback,
      ImageView ghostIcon,
      ImageView iconCatchup,
      FrameLayout layoutFav,
      TextView unsubscribedHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToMyListButton = addToMyListButton;
    this.cardViewEpg = cardViewEpg;
    this.epgChannelDial = epgChannelDial;
    this.epgChannelImg = epgChannelImg;
    this.epgChannelOverlay = epgChannelOverlay;
    this.epgChannelTitleFallback = epgChannelTitleFallback;
    this.ghostIcon = ghostIcon;
    this.iconCatchup = iconCatchup;
    this.layoutFav = layoutFav;
    this.unsubscribedHeader = unsubscribedHeader;
  }

  @NonNull
  public static HolderEpgChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers need not pick one; the deprecated overload below
    // does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderEpgChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderEpgChannelBinding>inflateInternal(inflater, R.layout.holder_epg_channel, root, attachToRoot, component);
  }

  @NonNull
  public static HolderEpgChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderEpgChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<HolderEpgChannelBinding>inflateInternal(inflater, R.layout.holder_epg_channel, null, false, component);
  }

  public static HolderEpgChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderEpgChannelBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderEpgChannelBinding)bind(component, view, R.layout.holder_epg_channel);
  }
}
