/*
 * Exposes the ten views of the layout_native_ads layout as final fields. These are text, image,
 * button, rating and media views for the parts of a native ad, plus a Google Mobile Ads
 * NativeAdView. The static inflate overloads build a new tree from the layout, and the bind
 * overloads wrap an existing one, forwarding DataBindingUtil.getDefaultComponent() when no
 * component is given. A subclass hands all the views in through the protected constructor.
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

import com.normevik.R;

/**
 * Generated base for the layout_native_ads layout; each public field is a view with an ID in that layout.
 */
public abstract class LayoutNativeAdsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView adAdvertiser;
    @NonNull
    public final android.widget.ImageView adAppIcon;
    @NonNull
    public final android.widget.TextView adBody;
    @NonNull
    public final android.widget.Button adCallToAction;
    @NonNull
    public final android.widget.TextView adHeadline;
    /**
     * This is the Google Mobile Ads MediaView, the view the library uses to show an ad's image or
     * video.
     */
    @NonNull
    public final com.google.android.gms.ads.nativead.MediaView adMedia;
    @NonNull
    public final android.widget.TextView adPrice;
    @NonNull
    public final android.widget.RatingBar adStars;
    @NonNull
    public final android.widget.TextView adStore;
    /**
     * This is the Google Mobile Ads NativeAdView, whose setters such as setHeadlineView and
     * setMediaView let a caller register the asset views above.
     */
    @NonNull
    public final com.google.android.gms.ads.nativead.NativeAdView nativeAdView;

    /**
     * Views are assigned in parameter order. Five parameters share the TextView type, so swapping
     * two of them would still compile but would fill the wrong fields.
     */
    protected LayoutNativeAdsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView adAdvertiser, android.widget.ImageView adAppIcon, android.widget.TextView adBody, android.widget.Button adCallToAction, android.widget.TextView adHeadline, com.google.android.gms.ads.nativead.MediaView adMedia, android.widget.TextView adPrice, android.widget.RatingBar adStars, android.widget.TextView adStore, com.google.android.gms.ads.nativead.NativeAdView nativeAdView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adPrice = adPrice;
        this.adStars = adStars;
        this.adStore = adStore;
        this.nativeAdView = nativeAdView;
    }

    @NonNull
    public static LayoutNativeAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutNativeAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the tree is returned
        // unattached.
        return ViewDataBinding.<LayoutNativeAdsBinding>inflateInternal(inflater, R.layout.layout_native_ads, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutNativeAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent leaves the root without layout parameters until a container adds it.
        return ViewDataBinding.<LayoutNativeAdsBinding>inflateInternal(inflater, R.layout.layout_native_ads, null, false, component);
    }

    public static LayoutNativeAdsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNativeAdsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding, so view should be the root of a layout_native_ads
        // tree.
        return (LayoutNativeAdsBinding) bind(component, view, R.layout.layout_native_ads);
    }
}
