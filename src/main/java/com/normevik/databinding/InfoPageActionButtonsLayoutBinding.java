/*
 * Gives typed access to the views of info_page_action_buttons_layout and static ways to inflate
 * that layout or wrap a view already inflated from it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload ends in ViewDataBinding.bind, both with
 * R.layout.info_page_action_buttons_layout. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A subclass finds the ten views and passes them to the
 * protected constructor, which keeps them in public final fields that cannot be reassigned
 * afterwards.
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

public abstract class InfoPageActionButtonsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button addToMyListButton;

  @NonNull
  public final android.widget.Button buttonShare;

  @NonNull
  public final android.widget.Button downloadButton;

  @NonNull
  public final android.widget.TextView notAvailableText;

  @NonNull
  public final android.widget.Button offerButton;

  @NonNull
  public final android.widget.Button recordingStateButton;

  @NonNull
  public final android.widget.Button secondaryActionButton;

  @NonNull
  public final android.widget.LinearLayout stbAvailable;

  @NonNull
  public final android.widget.Button trailerButton;

  @NonNull
  public final android.widget.Button watchNowButton;

  /**
   * Stores each view exactly as passed. The subclass must keep this parameter order: several
   * parameters share the Button type, so a swapped pair would still compile but point a field at
   * the wrong button.
   */
  protected InfoPageActionButtonsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button addToMyListButton,
      android.widget.Button buttonShare,
      android.widget.Button downloadButton,
      android.widget.TextView notAvailableText,
      android.widget.Button offerButton,
      android.widget.Button recordingStateButton,
      android.widget.Button secondaryActionButton,
      android.widget.LinearLayout stbAvailable,
      android.widget.Button trailerButton,
      android.widget.Button watchNowButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToMyListButton = addToMyListButton;
    this.buttonShare = buttonShare;
    this.downloadButton = downloadButton;
    this.notAvailableText = notAvailableText;
    this.offerButton = offerButton;
    this.recordingStateButton = recordingStateButton;
    this.secondaryActionButton = secondaryActionButton;
    this.stbAvailable = stbAvailable;
    this.trailerButton = trailerButton;
    this.watchNowButton = watchNowButton;
  }

  /**
   * When root is non-null it supplies layout parameters for the inflated root, and the view is
   * added to root only if attachToRoot is true.
   */
  @NonNull
  public static InfoPageActionButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoPageActionButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every three-argument inflate call ends here, and the component may be null.
    return ViewDataBinding.<InfoPageActionButtonsLayoutBinding>inflateInternal(inflater, R.layout.info_page_action_buttons_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InfoPageActionButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and the caller has to add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoPageActionButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InfoPageActionButtonsLayoutBinding>inflateInternal(inflater, R.layout.info_page_action_buttons_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static InfoPageActionButtonsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoPageActionButtonsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (InfoPageActionButtonsLayoutBinding)bind(component, view, R.layout.info_page_action_buttons_layout);
  }
}
