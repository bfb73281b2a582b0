/*
 * Gives typed access to the five views of the holder_carousel layout, along with static factories:
 * a button, an image, a text view and two plain overlay views. The inflate overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those pass this layout's ID to ViewDataBinding.inflateInternal, and bind wraps an already
 * inflated tree through ViewDataBinding.bind. A subclass supplies every view at construction, so
 * the final fields never change afterwards.
 */
package com.normevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevik.R;

public abstract class HolderCarouselBinding extends ViewDataBinding {
  @NonNull
  public final Button carouselButton;

  @NonNull
  public final ImageView carouselImage;

  @NonNull
  public final TextView carouselText;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View overlayBottom;

  @NonNull
  public final View overlayTop;

  /**
   * A subclass must pass the views in this parameter order: button, image, text, bottom overlay,
   * top overlay.
   */
  protected HolderCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button carouselButton,
      ImageView carouselImage,
      TextView carouselText,
      View overlayBottom,
      View overlayTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselButton = carouselButton;
    this.carouselImage = carouselImage;
    this.carouselText = carouselText;
    this.overlayBottom = overlayBottom;
    this.overlayTop = overlayTop;
  }

  @NonNull
  public static HolderCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and with attachToRoot true it also receives the
    // inflated tree.
    return ViewDataBinding.<HolderCarouselBinding>inflateInternal(inflater, R.layout.holder_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static HolderCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree is returned detached for the caller to
    // place.
    return ViewDataBinding.<HolderCarouselBinding>inflateInternal(inflater, R.layout.holder_carousel, null, false, component);
  }

  public static HolderCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches because the binding is looked up by this layout's ID.
    return (HolderCarouselBinding)bind(component, view, R.layout.holder_carousel);
  }
}
