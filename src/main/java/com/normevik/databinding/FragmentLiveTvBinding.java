/*
 * Declares the binding type for the fragment_live_tv layout. It holds a cast button, three image
 * buttons for filter, remote control and search, an included toolbar binding, a separator view, a
 * TabLayout and a ViewPager2. Every field is final and is set once by the constructor from views
 * the concrete subclass finds. Nothing here is bindable, so the type is a typed handle on the
 * inflated tree. The static inflate and bind methods resolve R.layout.fragment_live_tv through the
 * data binding library.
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

public abstract class FragmentLiveTvBinding extends ViewDataBinding {
  /**
   * A custom view class from the app's chromecast package, held with its own type rather than as a
   * plain View.
   */
  @NonNull
  public final com.normevik.chromecast.CastButton castButton;

  @NonNull
  public final android.widget.ImageButton liveFilterButton;

  @NonNull
  public final android.widget.ImageButton liveRemoteControl;

  @NonNull
  public final android.widget.ImageButton liveSearchButton;

  /**
   * Held as a binding rather than a view because the toolbar is an included layout. Its views are
   * reached through this object.
   */
  @NonNull
  public final com.normevik.databinding.ImageToolbarBinding liveToolbar;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View separator;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Parameters follow field-name order, and a subclass must pass each view from its matching slot.
   */
  protected FragmentLiveTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.normevik.chromecast.CastButton castButton,
      android.widget.ImageButton liveFilterButton,
      android.widget.ImageButton liveRemoteControl,
      android.widget.ImageButton liveSearchButton,
      com.normevik.databinding.ImageToolbarBinding liveToolbar,
      android.view.View separator,
      com.google.android.material.tabs.TabLayout tabLayout,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.castButton = castButton;
    this.liveFilterButton = liveFilterButton;
    this.liveRemoteControl = liveRemoteControl;
    this.liveSearchButton = liveSearchButton;
    this.liveToolbar = liveToolbar;
    this.separator = separator;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentLiveTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveTvBinding>inflateInternal(inflater, R.layout.fragment_live_tv, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and its root layout parameters are not
    // applied.
    return ViewDataBinding.<FragmentLiveTvBinding>inflateInternal(inflater, R.layout.fragment_live_tv, null, false, component);
  }

  @NonNull
  public static FragmentLiveTvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveTvBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_live_tv layout for the library to return
    // this type.
    return (FragmentLiveTvBinding)bind(component, view, R.layout.fragment_live_tv);
  }
}
