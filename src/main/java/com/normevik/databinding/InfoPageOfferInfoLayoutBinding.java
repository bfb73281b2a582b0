/*
 * Gives typed access to the four TextViews of info_page_offer_info_layout and static ways to
 * inflate that layout or wrap an existing view of it. All inflate overloads end in
 * ViewDataBinding.inflateInternal and both bind overloads end in ViewDataBinding.bind, with
 * R.layout.info_page_offer_info_layout. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The subclass passes the views to the protected
 * constructor, which keeps them in public final fields.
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

public abstract class InfoPageOfferInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView availability;

  @NonNull
  public final android.widget.TextView priceTag;

  @NonNull
  public final android.widget.TextView priceTitle;

  @NonNull
  public final android.widget.TextView purchaseDescription;

  /**
   * All four parameters are TextViews, so only their order tells them apart. The subclass must
   * pass availability, priceTag, priceTitle and purchaseDescription in this sequence.
   */
  protected InfoPageOfferInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView availability,
      android.widget.TextView priceTag,
      android.widget.TextView priceTitle,
      android.widget.TextView purchaseDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availability = availability;
    this.priceTag = priceTag;
    this.priceTitle = priceTitle;
    this.purchaseDescription = purchaseDescription;
  }

  /**
   * When root is non-null it supplies layout parameters, and attachToRoot decides whether the view
   * is also added to it.
   */
  @NonNull
  public static InfoPageOfferInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoPageOfferInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InfoPageOfferInfoLayoutBinding>inflateInternal(inflater, R.layout.info_page_offer_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InfoPageOfferInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoPageOfferInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<InfoPageOfferInfoLayoutBinding>inflateInternal(inflater, R.layout.info_page_offer_info_layout, null, false, component);
  }

  @NonNull
  public static InfoPageOfferInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoPageOfferInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (InfoPageOfferInfoLayoutBinding)bind(component, view, R.layout.info_page_offer_info_layout);
  }
}
