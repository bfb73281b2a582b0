/*
 * Typed entry point for item_quality_selector with three bindable properties: the QualitySelector
 * the row shows, whether the row is selected, and the OnQualitySelected listener. The protected
 * fields hold the values and the getters read them here. The setters are abstract and left to the
 * concrete binding, which stores the value, sets a dirty bit and requests a rebind. The inflate
 * and bind overloads go to inflateInternal or bind with R.layout.item_quality_selector and pick
 * the default component when none is passed.
 */
package com.normevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnevex.common.domain.explayer.QualitySelector;
import com.normevik.R;
import com.normevik.adapters.QualitySelectorAdapter;

public abstract class ItemQualitySelectorBinding extends ViewDataBinding {
  @Bindable
  protected QualitySelector mQualitySelected;

  /**
   * A primitive boolean, so it starts false and can never be null.
   */
  @Bindable
  protected boolean mSelected;

  /**
   * Stays null until setListener is called; the row's click handler is installed only once it is
   * non-null.
   */
  @Bindable
  protected QualitySelectorAdapter.OnQualitySelected mListener;

  protected ItemQualitySelectorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the concrete binding can add dirty-flag marking and change notification to storing
   * the value.
   */
  public abstract void setQualitySelected(@Nullable QualitySelector qualitySelected);

  @Nullable
  public QualitySelector getQualitySelected() {
    return mQualitySelected;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  public abstract void setListener(@Nullable QualitySelectorAdapter.OnQualitySelected listener);

  @Nullable
  public QualitySelectorAdapter.OnQualitySelected getListener() {
    return mListener;
  }

  @NonNull
  public static ItemQualitySelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQualitySelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root.
    return ViewDataBinding.<ItemQualitySelectorBinding>inflateInternal(inflater, R.layout.item_quality_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQualitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQualitySelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return a detached view.
    return ViewDataBinding.<ItemQualitySelectorBinding>inflateInternal(inflater, R.layout.item_quality_selector, null, false, component);
  }

  public static ItemQualitySelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQualitySelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from item_quality_selector.
    return (ItemQualitySelectorBinding)bind(component, view, R.layout.item_quality_selector);
  }
}
