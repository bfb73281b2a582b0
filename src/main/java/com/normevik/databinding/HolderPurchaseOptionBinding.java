/*
 * Gives typed access to the actionTitle TextView of the holder_purchase_option layout. All inflate
 * overloads funnel into inflateInternal with R.layout.holder_purchase_option. Both bind overloads
 * funnel into the base class's bind with that id. Overloads that omit a component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass locates the TextView and passes it to
 * the protected constructor.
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

public abstract class HolderPurchaseOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionTitle;

  /**
   * The subclass passes the mapped TextView. _localFieldCount is forwarded to the base class as
   * the observed-field count.
   */
  protected HolderPurchaseOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTitle = actionTitle;
  }

  @NonNull
  public static HolderPurchaseOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the inflated view gets layout parameters from
    // root but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderPurchaseOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderPurchaseOptionBinding>inflateInternal(inflater, R.layout.holder_purchase_option, root, attachToRoot, component);
  }

  @NonNull
  public static HolderPurchaseOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderPurchaseOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view stays unattached and gets no parent layout parameters.
    return ViewDataBinding.<HolderPurchaseOptionBinding>inflateInternal(inflater, R.layout.holder_purchase_option, null, false, component);
  }

  public static HolderPurchaseOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderPurchaseOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from holder_purchase_option.
    return (HolderPurchaseOptionBinding)bind(component, view, R.layout.holder_purchase_option);
  }
}
