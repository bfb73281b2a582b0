/*
 * Exposes the activity_splash layout's background and logo images as final fields. Static
 * factories inflate the layout or wrap an already inflated view. The overloads without a component
 * supply DataBindingUtil's default component and delegate to the deprecated overloads.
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
 * Generated base for the activity_splash layout; each public field is a view with an ID in that layout.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView splashBackground;
    /**
     * Both image views are plain views; the layout binds no data to them.
     */
    @NonNull
    public final android.widget.ImageView splashLogo;

    /**
     * Subclasses pass the background first and the logo second.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView splashBackground, android.widget.ImageView splashLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splashBackground = splashBackground;
        this.splashLogo = splashLogo;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view is added to root or only sized by it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses R.layout.activity_splash with a null parent and no attaching.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_splash.
        return (ActivitySplashBinding) bind(component, view, R.layout.activity_splash);
    }
}
