/*
 * Exposes the playback options selector layout's category title and RecyclerView as fields, and
 * builds instances by inflating fragment_playback_options_selector or by binding a view already
 * inflated from it. Overloads without a component pass DataBindingUtil's default component to
 * deprecated overloads, which hand the layout id to ViewDataBinding.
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

public abstract class FragmentPlaybackOptionsSelectorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView categoryTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView playbackOptionsSelectorRecycler;

  protected FragmentPlaybackOptionsSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView categoryTitle,
      androidx.recyclerview.widget.RecyclerView playbackOptionsSelectorRecycler) {
    // The subclass supplies both views from slots 1 and 2 of its bindings array, in parameter
    // order.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTitle = categoryTitle;
    this.playbackOptionsSelectorRecycler = playbackOptionsSelectorRecycler;
  }

  @NonNull
  public static FragmentPlaybackOptionsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackOptionsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, a non-null root only provides
    // layout parameters.
    return ViewDataBinding.<FragmentPlaybackOptionsSelectorBinding>inflateInternal(inflater, R.layout.fragment_playback_options_selector, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaybackOptionsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackOptionsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller places the root view.
    return ViewDataBinding.<FragmentPlaybackOptionsSelectorBinding>inflateInternal(inflater, R.layout.fragment_playback_options_selector, null, false, component);
  }

  @NonNull
  public static FragmentPlaybackOptionsSelectorBinding bind(@NonNull View view) {
    // Uses the default component, as in the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackOptionsSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from fragment_playback_options_selector.
    return (FragmentPlaybackOptionsSelectorBinding)bind(component, view, R.layout.fragment_playback_options_selector);
  }
}
