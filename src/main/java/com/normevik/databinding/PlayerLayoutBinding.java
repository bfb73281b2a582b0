/*
 * Abstract base for a binding of the player_layout layout that exposes four views with IDs: the
 * ads FrameLayout, the pause-ad image, the skip-ad text and its LinearLayout container. A concrete
 * subclass finds those views and hands them to the constructor, and this class stores them as
 * final fields. The static inflate overloads inflate R.layout.player_layout through
 * ViewDataBinding. The bind overloads wrap a view that already exists, and every overload without
 * a component argument uses DataBindingUtil's default component.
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
 * Generated base for the player_layout layout; each public field is a view with an ID in that layout.
 */
public abstract class PlayerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivPauseAd;
    @NonNull
    public final android.widget.TextView ivSkipAd;
    /**
     * Holds the view mapped from R.id.player_ads_view.
     */
    @NonNull
    public final android.widget.FrameLayout playerAdsView;
    @NonNull
    public final android.widget.LinearLayout skipAdLayout;

    /**
     * Parameters come in a fixed order (ivPauseAd, ivSkipAd, playerAdsView, skipAdLayout), and a
     * subclass must pass its slots in that same order or the fields get the wrong views.
     */
    protected PlayerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivPauseAd, android.widget.TextView ivSkipAd, android.widget.FrameLayout playerAdsView, android.widget.LinearLayout skipAdLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPauseAd = ivPauseAd;
        this.ivSkipAd = ivSkipAd;
        this.playerAdsView = playerAdsView;
        this.skipAdLayout = skipAdLayout;
    }

    @NonNull
    public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root and attaches only when attachToRoot is true; either way, the returned
        // binding wraps the inflated root.
        return ViewDataBinding.<PlayerLayoutBinding>inflateInternal(inflater, R.layout.player_layout, root, attachToRoot, component);
    }

    @NonNull
    public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the view is not attached and receives no layout params from a
        // parent.
        return ViewDataBinding.<PlayerLayoutBinding>inflateInternal(inflater, R.layout.player_layout, null, false, component);
    }

    public static PlayerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Only a view inflated from player_layout yields a binding that passes this cast.
        return (PlayerLayoutBinding) bind(component, view, R.layout.player_layout);
    }
}
