/*
 * Gives typed access to the productName TextView of the holder_product layout. Inflate overloads
 * pass R.layout.holder_product to inflateInternal, and bind overloads pass it to the base class's
 * bind. Calls that omit a component use DataBindingUtil.getDefaultComponent(). The single view
 * arrives through the protected constructor from a concrete subclass.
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

public abstract class HolderProductBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView productName;
  /**
   * The subclass supplies the already located TextView. _localFieldCount is forwarded as the
   * number of observed local fields.
   */
  protected HolderProductBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView productName) {
    super(_bindingComponent, _root, _localFieldCount);
        this.productName = productName;
  }

  @NonNull
  public static HolderProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root with attachToRoot false supplies layout parameters without adding the
    // inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderProductBinding>inflateInternal(inflater, R.layout.holder_product, root, attachToRoot, component);
  }

  @NonNull
  public static HolderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the root view is left unattached and gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<HolderProductBinding>inflateInternal(inflater, R.layout.holder_product, null, false, component);
  }

  public static HolderProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from holder_product.
    return (HolderProductBinding)bind(component, view, R.layout.holder_product);
  }
}
