/*
 * Declares the binding type for the fragment_parental_rating layout: an info TextView and a
 * RecyclerView exposed as public fields, plus a bindable AppResource that a concrete subclass
 * supplies through setAppResource. getAppResource returns the stored value, which is null until
 * set. The static inflate and bind methods resolve R.layout.fragment_parental_rating through the
 * data binding library, and the overloads without a component use the library default.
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

public abstract class FragmentParentalRatingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView infoParental;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView radioButtonWrapper;

  /**
   * Written by the subclass's setAppResource and null until then.
   */
  @Bindable
  protected AppResource mAppResource;

  protected FragmentParentalRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView infoParental,
      androidx.recyclerview.widget.RecyclerView radioButtonWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoParental = infoParental;
    this.radioButtonWrapper = radioButtonWrapper;
  }

  /**
   * getAppResource returns mAppResource, so an implementation that keeps the value must store it
   * in that field.
   */
  public abstract void setAppResource(@Nullable AppResource appResource);

  @Nullable
  public AppResource getAppResource() {
    return mAppResource;
  }

  @NonNull
  public static FragmentParentalRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentParentalRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root. With false, root is used only for layout
    // parameters.
    return ViewDataBinding.<FragmentParentalRatingBinding>inflateInternal(inflater, R.layout.fragment_parental_rating, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentParentalRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentParentalRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is detached and its root layout parameters are not applied.
    return ViewDataBinding.<FragmentParentalRatingBinding>inflateInternal(inflater, R.layout.fragment_parental_rating, null, false, component);
  }

  @NonNull
  public static FragmentParentalRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentParentalRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_parental_rating layout for the library to
    // return this type.
    return (FragmentParentalRatingBinding)bind(component, view, R.layout.fragment_parental_rating);
  }
}
