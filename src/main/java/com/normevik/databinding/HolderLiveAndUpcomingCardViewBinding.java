/*
 * Exposes an ImageView and two TextViews from the holder_live_and_upcoming_card_view layout as
 * public final fields, and offers static ways to obtain a binding. Every inflate overload ends in
 * inflateInternal with that layout id, and both bind overloads go through the base bind with the
 * same id. The overloads without a component argument fill in DataBindingUtil's default component.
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

public abstract class HolderLiveAndUpcomingCardViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView eventImage;
    @NonNull
    public final android.widget.TextView eventTitle;
    @NonNull
    public final android.widget.TextView eventTime;
  /**
   * The subclass supplies the three views already found in the inflated tree; the fields are
   * assigned once here and never replaced.
   */
  protected HolderLiveAndUpcomingCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView eventImage, android.widget.TextView eventTitle, android.widget.TextView eventTime) {
    super(_bindingComponent, _root, _localFieldCount);
        this.eventImage = eventImage;
        this.eventTitle = eventTitle;
        this.eventTime = eventTime;
  }

  @NonNull
  public static HolderLiveAndUpcomingCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderLiveAndUpcomingCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderLiveAndUpcomingCardViewBinding>inflateInternal(inflater, R.layout.holder_live_and_upcoming_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static HolderLiveAndUpcomingCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderLiveAndUpcomingCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the new view is left unattached and, as with
    // LayoutInflater, the root element's layout parameters are not applied against any parent.
    return ViewDataBinding.<HolderLiveAndUpcomingCardViewBinding>inflateInternal(inflater, R.layout.holder_live_and_upcoming_card_view, null, false, component);
  }

  public static HolderLiveAndUpcomingCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderLiveAndUpcomingCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the base bind returns a binding of another type.
    return (HolderLiveAndUpcomingCardViewBinding)bind(component, view, R.layout.holder_live_and_upcoming_card_view);
  }
}
