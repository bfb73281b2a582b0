/*
 * Gives typed access to the five ID-bearing views of fragment_account: a container layout, a title
 * text, a RecyclerView, and a delete-account row with its text. It also provides the inflate and
 * bind factories for that layout. Each short factory adds the default binding component and
 * delegates to its deprecated overload, which passes R.layout.fragment_account to ViewDataBinding.
 * ViewDataBinding returns the concrete subclass, whose constructor fills all five fields in one
 * call.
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

public abstract class FragmentAccountBinding extends ViewDataBinding {
  /**
   * RecyclerView looked up by ID; the binding sets no adapter, so callers must provide one.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView accountLayout;

  @NonNull
  public final android.widget.LinearLayout containerLinearLayout;

  /**
   * Row that holds deleteAccountText; a click listener, if any, is attached by calling code, since
   * the binding sets none.
   */
  @NonNull
  public final android.widget.LinearLayout deleteAccountLayout;

  @NonNull
  public final android.widget.TextView deleteAccountText;

  @NonNull
  public final android.widget.TextView titleLanguage;

  /**
   * Parameters follow field order, not slot order; the subclass must pass them in exactly this
   * sequence.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView accountLayout,
      android.widget.LinearLayout containerLinearLayout,
      android.widget.LinearLayout deleteAccountLayout,
      android.widget.TextView deleteAccountText,
      android.widget.TextView titleLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLayout = accountLayout;
    this.containerLinearLayout = containerLinearLayout;
    this.deleteAccountLayout = deleteAccountLayout;
    this.deleteAccountText = deleteAccountText;
    this.titleLanguage = titleLanguage;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from fragment_account instead of inflating a new one.
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
