/*
 * Declares the typed views of the fragment_subscriptions_info_page layout, with static inflate and
 * bind entry points. Two fields are nested bindings for included layouts; the rest are views,
 * three of them RecyclerViews. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, which hand the layout id to the
 * ViewDataBinding helpers. A concrete subclass sets every final field once in its constructor.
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

public abstract class FragmentSubscriptionsInfoPageBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout, not a view; offerInfoLayout below is the same kind.
   */
  @NonNull
  public final InfoPageActionButtonsLayoutBinding actionButtonsLayout;

  @NonNull
  public final TextView audioOptions;

  @NonNull
  public final RecyclerView audioOptionsRecycler;

  /**
   * A CustomExpandableTextView, a type defined within this program rather than a platform view.
   */
  @NonNull
  public final CustomExpandableTextView description;

  @NonNull
  public final TextView expirationInfo;

  @NonNull
  public final LinearLayout languageAndSubtitlesContainer;

  @NonNull
  public final InfoPageOfferInfoLayoutBinding offerInfoLayout;

  @NonNull
  public final RecyclerView packageContentRecycler;

  @NonNull
  public final TextView packageContentTitle;

  @NonNull
  public final TextView subtitlesOptions;

  @NonNull
  public final RecyclerView subtitlesOptionsRecycler;

  protected FragmentSubscriptionsInfoPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InfoPageActionButtonsLayoutBinding actionButtonsLayout,
      TextView audioOptions, RecyclerView audioOptionsRecycler, CustomExpandableTextView description,
      TextView expirationInfo, LinearLayout languageAndSubtitlesContainer,
      InfoPageOfferInfoLayoutBinding offerInfoLayout, RecyclerView packageContentRecycler,
      TextView packageContentTitle, TextView subtitlesOptions,
      RecyclerView subtitlesOptionsRecycler) {
    // _localFieldCount is how many observed fields the base class tracks; the two nested bindings
    // are the fields a subclass may observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonsLayout = actionButtonsLayout;
    this.audioOptions = audioOptions;
    this.audioOptionsRecycler = audioOptionsRecycler;
    this.description = description;
    this.expirationInfo = expirationInfo;
    this.languageAndSubtitlesContainer = languageAndSubtitlesContainer;
    this.offerInfoLayout = offerInfoLayout;
    this.packageContentRecycler = packageContentRecycler;
    this.packageContentTitle = packageContentTitle;
    this.subtitlesOptions = subtitlesOptions;
    this.subtitlesOptionsRecycler = subtitlesOptionsRecycler;
  }

  @NonNull
  public static FragmentSubscriptionsInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionsInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_subscriptions_info_page under root, attaching only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentSubscriptionsInfoPageBinding>inflateInternal(inflater, R.layout.fragment_subscriptions_info_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubscriptionsInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionsInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned binding's root view to a
    // view tree itself.
    return ViewDataBinding.<FragmentSubscriptionsInfoPageBinding>inflateInternal(inflater, R.layout.fragment_subscriptions_info_page, null, false, component);
  }

  public static FragmentSubscriptionsInfoPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionsInfoPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_subscriptions_info_page; the layout id
    // lets the helper build the matching binding.
    return (FragmentSubscriptionsInfoPageBinding)bind(component, view, R.layout.fragment_subscriptions_info_page);
  }
}
