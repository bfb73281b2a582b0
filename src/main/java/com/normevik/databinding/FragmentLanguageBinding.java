/*
 * Declares the binding type for the fragment_language layout: a RecyclerView and a title TextView
 * that callers reach as public fields, plus a bindable AppResource that the concrete subclass
 * turns into the title's text colour. The static inflate and bind methods are the entry points.
 * Each overload without a component passes the library's default component. They end in
 * inflateInternal or bind with R.layout.fragment_language, which return the concrete subclass
 * typed as this class.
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

import com.galnevex.common.domain.styles.AppResource;
import com.normevik.R;

public abstract class FragmentLanguageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView languageRecycler;

  @NonNull
  public final android.widget.TextView titleLanguage;

  /**
   * Written by the subclass's setAppResource, then read back by getAppResource and by the binding
   * pass. It is null until set.
   */
  @Bindable
  protected AppResource mAppResource;

  protected FragmentLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView languageRecycler,
      android.widget.TextView titleLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageRecycler = languageRecycler;
    this.titleLanguage = titleLanguage;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the title colour is
   * updated on the next pass.
   */
  public abstract void setAppResource(@Nullable AppResource appResource);

  @Nullable
  public AppResource getAppResource() {
    return mAppResource;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLanguageBinding>inflateInternal(inflater, R.layout.fragment_language, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not applied and the view is left
    // detached, so callers add it themselves.
    return ViewDataBinding.<FragmentLanguageBinding>inflateInternal(inflater, R.layout.fragment_language, null, false, component);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_language layout for the library to produce
    // this type for the cast.
    return (FragmentLanguageBinding)bind(component, view, R.layout.fragment_language);
  }
}
