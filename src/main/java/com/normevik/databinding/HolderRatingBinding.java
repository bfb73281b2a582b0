/*
 * Gives typed access to the imageRating ImageView and the scoreText TextView of the holder_rating
 * layout. Inflate overloads pass R.layout.holder_rating to inflateInternal, and bind overloads
 * pass it to the base class's bind. Where no component is supplied,
 * DataBindingUtil.getDefaultComponent() is used. A concrete subclass maps both views and hands
 * them to the protected constructor, image first and text second.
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

public abstract class HolderRatingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageRating;

  @NonNull
  public final TextView scoreText;

  /**
   * Order matters: the ImageView precedes the TextView, and subclasses cast their slots in that
   * order.
   */
  protected HolderRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageRating,
      TextView scoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageRating = imageRating;
    this.scoreText = scoreText;
  }

  @NonNull
  public static HolderRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root with attachToRoot false supplies layout parameters from root but does not
    // add the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderRatingBinding>inflateInternal(inflater, R.layout.holder_rating, root, attachToRoot, component);
  }

  @NonNull
  public static HolderRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means no attachment and no parent-derived layout parameters.
    return ViewDataBinding.<HolderRatingBinding>inflateInternal(inflater, R.layout.holder_rating, null, false, component);
  }

  public static HolderRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from holder_rating.
    return (HolderRatingBinding)bind(component, view, R.layout.holder_rating);
  }
}
