/*
 * Exposes the back_from_store_bar layout as two typed views, a container LinearLayout and a
 * TextView. Each static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.back_from_store_bar. That path creates the concrete subclass, which passes both
 * views to the protected constructor.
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

public abstract class BackFromStoreBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout backFromStoreContainer;

  @NonNull
  public final android.widget.TextView backInfo;

  /**
   * Parameters match the fields in order; passing the container and text view swapped would not
   * compile since their types differ.
   */
  protected BackFromStoreBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout backFromStoreContainer,
      android.widget.TextView backInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backFromStoreContainer = backFromStoreContainer;
    this.backInfo = backInfo;
  }

  @NonNull
  public static BackFromStoreBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BackFromStoreBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BackFromStoreBarBinding>inflateInternal(inflater, R.layout.back_from_store_bar, root, attachToRoot, component);
  }

  @NonNull
  public static BackFromStoreBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BackFromStoreBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BackFromStoreBarBinding>inflateInternal(inflater, R.layout.back_from_store_bar, null, false, component);
  }

  @NonNull
  public static BackFromStoreBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BackFromStoreBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (BackFromStoreBarBinding)bind(component, view, R.layout.back_from_store_bar);
  }
}
