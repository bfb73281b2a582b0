/*
 * Publishes the ImageView and TextView of the holder_player_episode layout as image and title, and
 * provides static inflate and bind methods. Overloads without a component argument fetch
 * DataBindingUtil's default component. They forward to the deprecated overloads, which pass
 * R.layout.holder_player_episode to the ViewDataBinding base.
 */
package com.normevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevik.R;

public abstract class HolderPlayerEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * The subclass hands over the image and title views found by id; both fields are final, so one
   * binding always refers to the same two views.
   */
  protected HolderPlayerEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static HolderPlayerEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderPlayerEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root.
    return ViewDataBinding.<HolderPlayerEpisodeBinding>inflateInternal(inflater, R.layout.holder_player_episode, root, attachToRoot, component);
  }

  @NonNull
  public static HolderPlayerEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderPlayerEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderPlayerEpisodeBinding>inflateInternal(inflater, R.layout.holder_player_episode, null, false, component);
  }

  public static HolderPlayerEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderPlayerEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the base bind returns a binding of another type.
    return (HolderPlayerEpisodeBinding)bind(component, view, R.layout.holder_player_episode);
  }
}
