/*
 * Exposes the text view of the holder_days layout and gives static factories that either inflate
 * that layout or bind a view already built from it. Each overload without a component fills in
 * DataBindingUtil's default component and forwards to its deprecated twin. That twin hands the
 * layout id to ViewDataBinding, which builds the concrete binding.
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

public abstract class HolderDaysBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView dayText;
  /**
   * Subclasses pass the located text view in here, and because the field is final it stays fixed
   * for the binding's whole life.
   */
  protected HolderDaysBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView dayText) {
    super(_bindingComponent, _root, _localFieldCount);
        this.dayText = dayText;
  }

  @NonNull
  public static HolderDaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderDaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderDaysBinding>inflateInternal(inflater, R.layout.holder_days, root, attachToRoot, component);
  }

  @NonNull
  public static HolderDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderDaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the inflated root unattached, so no parent layout params are
    // applied and the caller must add it to a parent itself.
    return ViewDataBinding.<HolderDaysBinding>inflateInternal(inflater, R.layout.holder_days, null, false, component);
  }

  public static HolderDaysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderDaysBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderDaysBinding)bind(component, view, R.layout.holder_days);
  }
}
