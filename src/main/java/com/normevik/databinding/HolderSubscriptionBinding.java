/*
 * Gives typed access to the name and status text views of the holder_subscription layout. Each
 * factory passes that layout id to the ViewDataBinding helpers, which create a concrete subclass.
 * That subclass finds both views and passes them to the protected constructor, which stores them
 * in the public final fields.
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

public abstract class HolderSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView subscriptionName;

  @NonNull
  public final TextView subscriptionStatus;

  /**
   * Called only from subclasses. A local field count of zero, as the subclass passes, means the
   * base class sets up no observable-field listeners.
   */
  protected HolderSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subscriptionName,
      TextView subscriptionStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subscriptionName = subscriptionName;
    this.subscriptionStatus = subscriptionStatus;
  }

  @NonNull
  public static HolderSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderSubscriptionBinding>inflateInternal(inflater, R.layout.holder_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static HolderSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderSubscriptionBinding>inflateInternal(inflater, R.layout.holder_subscription, null, false, component);
  }

  /**
   * Uses DataBindingUtil's default component and wraps a view that was already inflated from
   * holder_subscription; the result is cast to this type.
   */
  public static HolderSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderSubscriptionBinding)bind(component, view, R.layout.holder_subscription);
  }
}
