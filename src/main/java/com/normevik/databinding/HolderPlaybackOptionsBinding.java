/*
 * Exposes the LinearLayout and RadioButton of the holder_playback_options layout as public final
 * fields, and supplies the inflate and bind entry points for it. Every inflate path ends in
 * inflateInternal with this layout id, and both bind paths call the base bind with it. Overloads
 * without a component use DataBindingUtil's default.
 */
package com.normevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevik.R;

public abstract class HolderPlaybackOptionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout holderLayout;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Receives the two views already located by the subclass; they are assigned once and cannot
   * change.
   */
  protected HolderPlaybackOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout holderLayout,
      RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.holderLayout = holderLayout;
    this.radioButton = radioButton;
  }

  @NonNull
  public static HolderPlaybackOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderPlaybackOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding whose root was inflated into root and, if attachToRoot is true, attached
    // to it.
    return ViewDataBinding.<HolderPlaybackOptionsBinding>inflateInternal(inflater, R.layout.holder_playback_options, root, attachToRoot, component);
  }

  @NonNull
  public static HolderPlaybackOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderPlaybackOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderPlaybackOptionsBinding>inflateInternal(inflater, R.layout.holder_playback_options, null, false, component);
  }

  public static HolderPlaybackOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderPlaybackOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Used for a view inflated elsewhere; if the base bind returns a binding of another type, this
    // cast throws.
    return (HolderPlaybackOptionsBinding)bind(component, view, R.layout.holder_playback_options);
  }
}
