/*
 * Gives typed entry points for the loading layout and exposes its root FrameLayout as
 * progressOverlay. The inflate overloads inflate R.layout.loading via
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to their deprecated
 * twins. The subclass constructor supplies progressOverlay, which stays fixed for the life of the
 * binding.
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
 * Generated base for the loading layout; each public field is a view with an ID in that layout.
 */
public abstract class LoadingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout progressOverlay;

    protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout progressOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressOverlay = progressOverlay;
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; the caller adds the
        // returned view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoadingBinding>inflateInternal(inflater, R.layout.loading, root, attachToRoot, component);
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the new root unattached for the caller to
        // place.
        return ViewDataBinding.<LoadingBinding>inflateInternal(inflater, R.layout.loading, null, false, component);
    }

    public static LoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadingBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoadingBinding) bind(component, view, R.layout.loading);
    }
}
