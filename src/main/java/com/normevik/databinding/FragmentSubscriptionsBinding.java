/*
 * Declares the two typed views of the fragment_subscriptions layout, a TextView and a
 * RecyclerView, with static inflate and bind entry points. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() on, and the deprecated ones hand the layout id to the
 * ViewDataBinding helpers.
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
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.R;

public abstract class FragmentSubscriptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptySubscriptions;

  @NonNull
  public final RecyclerView subscriptionsRecycler;

  /**
   * A concrete subclass passes the views it found by id; they are stored once and never
   * reassigned.
   */
  protected FragmentSubscriptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptySubscriptions, RecyclerView subscriptionsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptySubscriptions = emptySubscriptions;
    this.subscriptionsRecycler = subscriptionsRecycler;
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_subscriptions under root and attaches only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentSubscriptionsBinding>inflateInternal(inflater, R.layout.fragment_subscriptions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned binding's root view itself.
    return ViewDataBinding.<FragmentSubscriptionsBinding>inflateInternal(inflater, R.layout.fragment_subscriptions, null, false, component);
  }

  public static FragmentSubscriptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_subscriptions.
    return (FragmentSubscriptionsBinding)bind(component, view, R.layout.fragment_subscriptions);
  }
}
