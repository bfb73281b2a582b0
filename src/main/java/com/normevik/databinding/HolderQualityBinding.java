/*
 * Gives typed access to the qualityText TextView of the holder_quality layout. Each inflate
 * overload reaches inflateInternal with R.layout.holder_quality. Each bind overload reaches the
 * base class's bind with the same id. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The one view comes from a concrete subclass through the
 * protected constructor.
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

public abstract class HolderQualityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView qualityText;
  /**
   * Takes the already mapped TextView. _localFieldCount is forwarded as the number of observed
   * local fields.
   */
  protected HolderQualityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView qualityText) {
    super(_bindingComponent, _root, _localFieldCount);
        this.qualityText = qualityText;
  }

  @NonNull
  public static HolderQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root with attachToRoot false yields parent layout parameters without attaching
    // the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderQualityBinding>inflateInternal(inflater, R.layout.holder_quality, root, attachToRoot, component);
  }

  @NonNull
  public static HolderQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view is left unattached and gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<HolderQualityBinding>inflateInternal(inflater, R.layout.holder_quality, null, false, component);
  }

  public static HolderQualityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderQualityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from holder_quality.
    return (HolderQualityBinding)bind(component, view, R.layout.holder_quality);
  }
}
