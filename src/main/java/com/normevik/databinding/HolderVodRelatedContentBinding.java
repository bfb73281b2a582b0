/*
 * Gives typed access to the holder_vod_related_content layout: a CardView, an ImageView and a
 * TextView, exposed as final fields. A subclass resolves the views and passes them to the
 * constructor in the order card, image, title. Each static inflate and bind overload ends in
 * ViewDataBinding with R.layout.holder_vod_related_content. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is filled in.
 */
package com.normevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevik.R;

public abstract class HolderVodRelatedContentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView vodImage;
    @NonNull
    public final android.widget.TextView vodTitle;
  @NonNull
  public final CardView vodCard;

  /**
   * Parameter order is vodCard, vodImage, vodTitle, which the subclass matches with its casts of
   * slots 1, 2 and 3; the order of the field assignments below does not matter.
   */
  protected HolderVodRelatedContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView vodCard, android.widget.ImageView vodImage, android.widget.TextView vodTitle) {
    super(_bindingComponent, _root, _localFieldCount);
        this.vodImage = vodImage;
        this.vodTitle = vodTitle;
    this.vodCard = vodCard;
  }

  @NonNull
  public static HolderVodRelatedContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderVodRelatedContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument on inflateInternal fixes the return type, so no cast is written here.
    return ViewDataBinding.<HolderVodRelatedContentBinding>inflateInternal(inflater, R.layout.holder_vod_related_content, root, attachToRoot, component);
  }

  @NonNull
  public static HolderVodRelatedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderVodRelatedContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the result is detached.
    return ViewDataBinding.<HolderVodRelatedContentBinding>inflateInternal(inflater, R.layout.holder_vod_related_content, null, false, component);
  }

  public static HolderVodRelatedContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderVodRelatedContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Downcasts the base bind result, which is keyed on the holder_vod_related_content layout ID.
    return (HolderVodRelatedContentBinding)bind(component, view, R.layout.holder_vod_related_content);
  }
}
