/*
 * Declares typed handles for the views of the password recovery fragment layout and the static
 * calls that create them. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_ask_password_recovery, passing either the caller's component or
 * DataBindingUtil's default one. The subclass the library picks fills the final fields once
 * through the protected constructor. Callers then read getCodeButton, userEt and the two text
 * views directly, and reach the included toolbar's views through toolbarBackButton.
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

public abstract class FragmentAskPasswordRecoveryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button getCodeButton;

  @NonNull
  public final android.widget.TextView passwordRecoveryDescription;

  @NonNull
  public final android.widget.TextView passwordRecoveryTitle;

  /**
   * This is a nested binding for the included toolbar layout rather than a plain view, so the
   * toolbar's own views are reached through it.
   */
  @NonNull
  public final com.normevik.databinding.ToolbarBackButtonBinding toolbarBackButton;

  @NonNull
  public final android.widget.EditText userEt;

  /**
   * Only subclasses call this, passing views already cast from the mapped slots; each reference is
   * stored once and never reassigned.
   */
  protected FragmentAskPasswordRecoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button getCodeButton,
      android.widget.TextView passwordRecoveryDescription,
      android.widget.TextView passwordRecoveryTitle,
      com.normevik.databinding.ToolbarBackButtonBinding toolbarBackButton,
      android.widget.EditText userEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getCodeButton = getCodeButton;
    this.passwordRecoveryDescription = passwordRecoveryDescription;
    this.passwordRecoveryTitle = passwordRecoveryTitle;
    this.toolbarBackButton = toolbarBackButton;
    this.userEt = userEt;
  }

  @NonNull
  public static FragmentAskPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as default at call time, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAskPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAskPasswordRecoveryBinding>inflateInternal(inflater, R.layout.fragment_ask_password_recovery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAskPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAskPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the new tree is returned detached and its root layout
    // params are not resolved against any container.
    return ViewDataBinding.<FragmentAskPasswordRecoveryBinding>inflateInternal(inflater, R.layout.fragment_ask_password_recovery, null, false, component);
  }

  @NonNull
  public static FragmentAskPasswordRecoveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAskPasswordRecoveryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a tree inflated from this layout.
    return (FragmentAskPasswordRecoveryBinding)bind(component, view, R.layout.fragment_ask_password_recovery);
  }
}
