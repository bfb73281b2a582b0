/*
 * Gives callers typed entry points for R.layout.custom_title_layout, whose binding exposes no
 * views as fields. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id, and each bind overload wraps a view that is already inflated. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated ones.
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
 * Generated base for the custom_title_layout layout; each public field is a view with an ID in that layout.
 */
public abstract class CustomTitleLayoutBinding extends ViewDataBinding {

    /**
     * The local field count sizes the base class's table of observed fields;
     * CustomTitleLayoutBindingImpl passes 0, since it observes nothing.
     */
    protected CustomTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    @NonNull
    public static CustomTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomTitleLayoutBinding>inflateInternal(inflater, R.layout.custom_title_layout, root, attachToRoot, component);
    }

    @NonNull
    public static CustomTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root, so the caller must add it
        // to a view hierarchy itself.
        return ViewDataBinding.<CustomTitleLayoutBinding>inflateInternal(inflater, R.layout.custom_title_layout, null, false, component);
    }

    public static CustomTitleLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the view, and the cast
        // assumes the view really came from custom_title_layout.
        return (CustomTitleLayoutBinding) bind(component, view, R.layout.custom_title_layout);
    }
}
