/*
 * Gives typed access to the holder_username layout: its root plus one TextView, settingTitle.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.holder_username.
 * Every bind overload ends in the base bind with the same layout ID. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(), so callers get a binding of this type
 * without choosing a component.
 */
package com.normevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevik.R;

public abstract class HolderUsernameBinding extends ViewDataBinding {
  @NonNull
  public final TextView settingTitle;

  /**
   * A subclass resolves the TextView and passes it in; the reference stays fixed for the binding's
   * lifetime.
   */
  protected HolderUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView settingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingTitle = settingTitle;
  }

  @NonNull
  public static HolderUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload, so both paths share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderUsernameBinding>inflateInternal(inflater, R.layout.holder_username, root, attachToRoot, component);
  }

  @NonNull
  public static HolderUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // parent itself.
    return ViewDataBinding.<HolderUsernameBinding>inflateInternal(inflater, R.layout.holder_username, null, false, component);
  }

  public static HolderUsernameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderUsernameBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the downcast.
    return (HolderUsernameBinding)bind(component, view, R.layout.holder_username);
  }
}
