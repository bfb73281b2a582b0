/*
 * Exposes the password-change-success layout's backToLoginButton as a field and offers static
 * factories that inflate the layout or wrap a view already inflated from it. Overloads without a
 * component pass DataBindingUtil's default component on to the deprecated overloads, which call
 * ViewDataBinding with this layout's id and cast the result.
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

public abstract class FragmentPasswordChangeSuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button backToLoginButton;

  protected FragmentPasswordChangeSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button backToLoginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // Filled by the subclass from slot 1 of its bindings array.
    this.backToLoginButton = backToLoginButton;
  }

  @NonNull
  public static FragmentPasswordChangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPasswordChangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, a non-null root is
    // only used for layout parameters.
    return ViewDataBinding.<FragmentPasswordChangeSuccessBinding>inflateInternal(inflater, R.layout.fragment_password_change_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPasswordChangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPasswordChangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached anywhere yet.
    return ViewDataBinding.<FragmentPasswordChangeSuccessBinding>inflateInternal(inflater, R.layout.fragment_password_change_success, null, false, component);
  }

  @NonNull
  public static FragmentPasswordChangeSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPasswordChangeSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from fragment_password_change_success.
    return (FragmentPasswordChangeSuccessBinding)bind(component, view, R.layout.fragment_password_change_success);
  }
}
