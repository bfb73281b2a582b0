/*
 * Gives typed access to the image_toolbar_with_back_button layout: an ImageButton, an ImageView
 * and a TextView, held in final fields. A subclass resolves the three views and passes them to the
 * constructor in the order back button, logo, title. Every inflate overload ends in
 * inflateInternal and every bind overload in the base bind, keyed on
 * R.layout.image_toolbar_with_back_button. Unlike the other bindings, both bind overloads here are
 * annotated @NonNull. The default component from DataBindingUtil fills in where none is passed.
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

public abstract class ImageToolbarWithBackButtonBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton tbBackButton;

  @NonNull
  public final android.widget.ImageView tbLogo;

  @NonNull
  public final android.widget.TextView tbTitle;

  /**
   * Parameter order back button, logo, title matches the subclass casts of slots 1, 2 and 3.
   */
  protected ImageToolbarWithBackButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton tbBackButton,
      android.widget.ImageView tbLogo,
      android.widget.TextView tbTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbBackButton = tbBackButton;
    this.tbLogo = tbLogo;
    this.tbTitle = tbTitle;
  }

  @NonNull
  public static ImageToolbarWithBackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageToolbarWithBackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through to inflateInternal unchanged.
    return ViewDataBinding.<ImageToolbarWithBackButtonBinding>inflateInternal(inflater, R.layout.image_toolbar_with_back_button, root, attachToRoot, component);
  }

  @NonNull
  public static ImageToolbarWithBackButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageToolbarWithBackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, leaving the root detached.
    return ViewDataBinding.<ImageToolbarWithBackButtonBinding>inflateInternal(inflater, R.layout.image_toolbar_with_back_button, null, false, component);
  }

  @NonNull
  public static ImageToolbarWithBackButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageToolbarWithBackButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Downcasts the binding found or created for this layout ID.
    return (ImageToolbarWithBackButtonBinding)bind(component, view, R.layout.image_toolbar_with_back_button);
  }
}
