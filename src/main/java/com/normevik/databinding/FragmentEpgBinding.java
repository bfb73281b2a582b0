/*
 * Exposes the views of the fragment_epg layout as typed final references, plus the bindings of the
 * layouts it includes, so fragment code can reach them without lookups. The static inflate and
 * bind methods all end in ViewDataBinding with the fragment_epg layout id, which builds the
 * concrete subclass and fills the constructor arguments. One bindable variable, an AppResource,
 * lives here: the getter reads it directly, while the abstract setter leaves storing it and
 * scheduling a rebind to the subclass. Every view field is set once in the constructor and never
 * reassigned.
 */
package com.normevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.normevik.R;
import com.normevik.common.ui.VerticalRecyclerView;
import com.normevik.ui.rails.NestedScrollableHost;
import com.galnevex.common.domain.styles.AppResource;

public abstract class FragmentEpgBinding extends ViewDataBinding {
  /**
   * Holds the binding of an included layout rather than a view. The subclass registers it as
   * contained and forwards invalidation, the lifecycle owner and binding execution to it, as it
   * does for the other included-layout bindings here.
   */
  @NonNull
  public final BackFromStoreBarBinding backFromStoreBar;

  @NonNull
  public final FrameLayout blockView;

  @NonNull
  public final RecyclerView channelsView;

  @NonNull
  public final NestedScrollableHost channelsViewHost;

  /**
   * Parent of the included filter, empty-favourites and back-from-store-bar layouts in the
   * subclass's include table, so its children come from three separate bindings.
   */
  @NonNull
  public final ConstraintLayout clEpg;

  @NonNull
  public final RecyclerView daysView;

  @NonNull
  public final TextView emptyChannelList;

  @NonNull
  public final EmptyContentBinding emptyContent;

  @NonNull
  public final EmptyFavouritesLayoutBinding emptyFavLayout;

  @NonNull
  public final RecyclerView epgMiniInfoActions;

  /**
   * Like the other mini-info text views given a color, its text color is set from the AppResource
   * color for the white key when that resource is set or everything is invalidated.
   */
  @NonNull
  public final TextView epgMiniInfoCategory;

  @NonNull
  public final ImageView epgMiniInfoClose;

  @NonNull
  public final LinearLayout epgMiniInfoContainer;

  @NonNull
  public final ImageView epgMiniInfoDatePrLevel;

  @NonNull
  public final TextView epgMiniInfoDatePrLevelText;

  @NonNull
  public final TextView epgMiniInfoDateTime;

  @NonNull
  public final RelativeLayout epgMiniInfoDateTimeContainer;

  @NonNull
  public final TextView epgMiniInfoDescription;

  @NonNull
  public final TextView epgMiniInfoLanguageSubtitles;

  @NonNull
  public final ImageView epgMiniInfoPrLevel;

  @NonNull
  public final TextView epgMiniInfoPrLevelText;

  @NonNull
  public final TextView epgMiniInfoTitle;

  @NonNull
  public final Button epgVerCanal;

  /**
   * The layout's root view, binding slot 0, which also hosts the toolbar, empty-content and
   * loading includes.
   */
  @NonNull
  public final ConstraintLayout epgcontainer;

  @NonNull
  public final VerticalRecyclerView eventsLayout;

  @NonNull
  public final NestedScrollableHost eventsLayoutHost;

  @NonNull
  public final FadingEdgeLayout fadingDaysView;

  /**
   * On each color pass its background is replaced with a solid drawable of the AppResource color
   * for the accent key.
   */
  @NonNull
  public final RecyclerView hoursView;

  @NonNull
  public final ImageView iconGhost;

  @NonNull
  public final ImageView iconState;

  @NonNull
  public final ImageToolbarBinding imageTopbar;

  @NonNull
  public final LinearLayout layoutChannel;

  @NonNull
  public final LinearLayout layoutDates;

  @NonNull
  public final RelativeLayout layoutQuickFilter;

  @NonNull
  public final EpgFilterLayoutBinding liveFilterLayout;

  @NonNull
  public final LinearLayout miniInfoWindow;

  @NonNull
  public final TextView notAvailableText;

  @NonNull
  public final LinearLayout nowButton;

  @NonNull
  public final ImageView nowIcon;

  @NonNull
  public final Button offerButton;

  @NonNull
  public final RecyclerView recyclerViewQuickFilter;

  @NonNull
  public final LinearLayout stbAvailable;

  @NonNull
  public final View touchView;

  @NonNull
  public final FrameLayout verticalBar;

  @NonNull
  public final ImageView verticalBarIndicator;

  /**
   * Style source for colors. Null is allowed, and then the subclass applies color 0 to the themed
   * views. Write it only through the setter so the dirty flag and the property notification stay
   * in step with the value.
   */
  @Bindable
  protected AppResource mAppResource;

  /**
   * Receives views the subclass has already located in the inflated tree. _localFieldCount sizes
   * the base class's table of observed fields, and the subclass passes five, one per observed
   * included binding. Arguments are assigned by position, so swapping two views of the same type
   * would still compile but bind the wrong view.
   */
  protected FragmentEpgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackFromStoreBarBinding backFromStoreBar, FrameLayout blockView, RecyclerView channelsView,
      NestedScrollableHost channelsViewHost, ConstraintLayout clEpg, RecyclerView daysView,
      TextView emptyChannelList, EmptyContentBinding emptyContent,
      EmptyFavouritesLayoutBinding emptyFavLayout, RecyclerView epgMiniInfoActions,
      TextView epgMiniInfoCategory, ImageView epgMiniInfoClose, LinearLayout epgMiniInfoContainer,
      ImageView epgMiniInfoDatePrLevel, TextView epgMiniInfoDatePrLevelText,
      TextView epgMiniInfoDateTime, RelativeLayout epgMiniInfoDateTimeContainer,
      TextView epgMiniInfoDescription, TextView epgMiniInfoLanguageSubtitles,
      ImageView epgMiniInfoPrLevel, TextView epgMiniInfoPrLevelText, TextView epgMiniInfoTitle,
      Button epgVerCanal, ConstraintLayout epgcontainer, VerticalRecyclerView eventsLayout,
      NestedScrollableHost eventsLayoutHost, FadingEdgeLayout fadingDaysView,
      RecyclerView hoursView, ImageView iconGhost, ImageView iconState,
      ImageToolbarBinding imageTopbar, LinearLayout layoutChannel, LinearLayout layoutDates,
      RelativeLayout layoutQuickFilter, EpgFilterLayoutBinding liveFilterLayout,
      LinearLayout miniInfoWindow, TextView notAvailableText, LinearLayout nowButton,
      ImageView nowIcon, Button offerButton, RecyclerView recyclerViewQuickFilter,
      LinearLayout stbAvailable, View touchView, FrameLayout verticalBar,
      ImageView verticalBarIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backFromStoreBar = backFromStoreBar;
    this.blockView = blockView;
    this.channelsView = channelsView;
    this.channelsViewHost = channelsViewHost;
    this.clEpg = clEpg;
    this.daysView = daysView;
    this.emptyChannelList = emptyChannelList;
    this.emptyContent = emptyContent;
    this.emptyFavLayout = emptyFavLayout;
    this.epgMiniInfoActions = epgMiniInfoActions;
    this.epgMiniInfoCategory = epgMiniInfoCategory;
    this.epgMiniInfoClose = epgMiniInfoClose;
    this.epgMiniInfoContainer = epgMiniInfoContainer;
    this.epgMiniInfoDatePrLevel = epgMiniInfoDatePrLevel;
    this.epgMiniInfoDatePrLevelText = epgMiniInfoDatePrLevelText;
    this.epgMiniInfoDateTime = epgMiniInfoDateTime;
    this.epgMiniInfoDateTimeContainer = epgMiniInfoDateTimeContainer;
    this.epgMiniInfoDescription = epgMiniInfoDescription;
    this.epgMiniInfoLanguageSubtitles = epgMiniInfoLanguageSubtitles;
    this.epgMiniInfoPrLevel = epgMiniInfoPrLevel;
    this.epgMiniInfoPrLevelText = epgMiniInfoPrLevelText;
    this.epgMiniInfoTitle = epgMiniInfoTitle;
    this.epgVerCanal = epgVerCanal;
    this.epgcontainer = epgcontainer;
    this.eventsLayout = eventsLayout;
    this.eventsLayoutHost = eventsLayoutHost;
    this.fadingDaysView = fadingDaysView;
    this.hoursView = hoursView;
    this.iconGhost = iconGhost;
    this.iconState = iconState;
    this.imageTopbar = imageTopbar;
    this.layoutChannel = layoutChannel;
    this.layoutDates = layoutDates;
    this.layoutQuickFilter = layoutQuickFilter;
    this.liveFilterLayout = liveFilterLayout;
    this.miniInfoWindow = miniInfoWindow;
    this.notAvailableText = notAvailableText;
    this.nowButton = nowButton;
    this.nowIcon = nowIcon;
    this.offerButton = offerButton;
    this.recyclerViewQuickFilter = recyclerViewQuickFilter;
    this.stbAvailable = stbAvailable;
    this.touchView = touchView;
    this.verticalBar = verticalBar;
    this.verticalBarIndicator = verticalBarIndicator;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the new colors appear
   * on the next binding pass rather than during this call.
   */
  public abstract void setAppResource(@Nullable AppResource appResource);

  /**
   * Returns the last value given to the setter, or null before any call.
   */
  @Nullable
  public AppResource getAppResource() {
    return mAppResource;
  }

  /**
   * Uses the default binding component. root supplies layout parameters and, when attachToRoot is
   * true, becomes the parent of the inflated tree.
   */
  @NonNull
  public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the fragment_epg layout id to inflateInternal, which inflates it and returns the
   * matching binding; component may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEpgBinding>inflateInternal(inflater, R.layout.fragment_epg, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached until it is added to a container.
   */
  @NonNull
  public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEpgBinding>inflateInternal(inflater, R.layout.fragment_epg, null, false, component);
  }

  /**
   * Binds to a tree already inflated from fragment_epg, using the default component.
   */
  public static FragmentEpgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a fragment_epg tree so that the base class resolves the layout id to
   * this binding type for the cast.
   */
  @Deprecated
  public static FragmentEpgBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEpgBinding)bind(component, view, R.layout.fragment_epg);
  }
}
