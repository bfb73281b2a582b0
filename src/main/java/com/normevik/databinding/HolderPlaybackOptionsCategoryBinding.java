/*
 * Holds direct references to the section title, setting title and setting content container of the
 * holder_playback_options_category layout, and provides the static inflate and bind entry points.
 * The inflate overloads differ only in parent handling and component. All of them reach
 * inflateInternal with the same layout id, and bind does the same through the base bind.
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

import com.normevik.R;

public abstract class HolderPlaybackOptionsCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final LinearLayout settingContent;

  @NonNull
  public final TextView settingTitle;

  /**
   * Argument order is sectionTitle, settingContent, settingTitle, and the subclass passes array
   * slots 1, 2 and 3 in that order; swapping the two TextView arguments would silently exchange
   * the titles.
   */
  protected HolderPlaybackOptionsCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sectionTitle,
      LinearLayout settingContent,
      TextView settingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionTitle = sectionTitle;
    this.settingContent = settingContent;
    this.settingTitle = settingTitle;
  }

  @NonNull
  public static HolderPlaybackOptionsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component; the parent and attach flag pass through untouched.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderPlaybackOptionsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderPlaybackOptionsCategoryBinding>inflateInternal(inflater, R.layout.holder_playback_options_category, root, attachToRoot, component);
  }

  @NonNull
  public static HolderPlaybackOptionsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderPlaybackOptionsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to add the view.
    return ViewDataBinding.<HolderPlaybackOptionsCategoryBinding>inflateInternal(inflater, R.layout.holder_playback_options_category, null, false, component);
  }

  public static HolderPlaybackOptionsCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderPlaybackOptionsCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for view is of another type.
    return (HolderPlaybackOptionsCategoryBinding)bind(component, view, R.layout.holder_playback_options_category);
  }
}
