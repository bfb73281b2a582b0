/*
 * Gives typed access to the title view of the holder_subscription_header layout. The inflate and
 * bind factories differ only in whether they create views or attach to existing ones, and in
 * whether a component is given. All of them reach the ViewDataBinding helpers with this layout id,
 * and the concrete subclass they create passes the found title view to the protected constructor.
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

public abstract class HolderSubscriptionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  protected HolderSubscriptionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * attachToRoot true adds the inflated layout to root; if root is null, nothing is attached.
   */
  @NonNull
  public static HolderSubscriptionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSubscriptionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderSubscriptionHeaderBinding>inflateInternal(inflater, R.layout.holder_subscription_header, root, attachToRoot, component);
  }

  /**
   * Detached inflation with no parent, so the root element's layout attributes are not applied
   * until the caller places the view.
   */
  @NonNull
  public static HolderSubscriptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSubscriptionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderSubscriptionHeaderBinding>inflateInternal(inflater, R.layout.holder_subscription_header, null, false, component);
  }

  public static HolderSubscriptionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderSubscriptionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderSubscriptionHeaderBinding)bind(component, view, R.layout.holder_subscription_header);
  }
}
