/*
 * Declares the playback-option row binding on an info page, holding the option's TextView in
 * optionText. Static factories inflate holder_info_page_playback_options or bind a view already
 * inflated from it. Overloads without a component forward DataBindingUtil's default component to
 * deprecated versions, which call ViewDataBinding with the layout id. The protected constructor
 * assigns the field once, after the superclass is set up.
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

public abstract class HolderInfoPagePlaybackOptionsBinding extends ViewDataBinding {
    /**
     * Final and non-null. The implementation fills it from slot 1 of its mapped views.
     */
    @NonNull
    public final android.widget.TextView optionText;
  protected HolderInfoPagePlaybackOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView optionText) {
    super(_bindingComponent, _root, _localFieldCount);
        this.optionText = optionText;
  }

  @NonNull
  public static HolderInfoPagePlaybackOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderInfoPagePlaybackOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root is optional. With attachToRoot false, root only contributes layout params and the row
    // is not added.
    return ViewDataBinding.<HolderInfoPagePlaybackOptionsBinding>inflateInternal(inflater, R.layout.holder_info_page_playback_options, root, attachToRoot, component);
  }

  @NonNull
  public static HolderInfoPagePlaybackOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderInfoPagePlaybackOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container.
    return ViewDataBinding.<HolderInfoPagePlaybackOptionsBinding>inflateInternal(inflater, R.layout.holder_info_page_playback_options, null, false, component);
  }

  public static HolderInfoPagePlaybackOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderInfoPagePlaybackOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id goes with the cast, and view must have been inflated from
    // holder_info_page_playback_options.
    return (HolderInfoPagePlaybackOptionsBinding)bind(component, view, R.layout.holder_info_page_playback_options);
  }
}
