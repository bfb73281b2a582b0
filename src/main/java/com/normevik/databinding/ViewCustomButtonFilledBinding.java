/*
 * Entry points for the view_custom_button_filled layout, which exposes no views as fields, so the
 * binding serves to inflate the layout or wrap an inflated tree. All overloads route to
 * ViewDataBinding with R.layout.view_custom_button_filled. Those without a component argument use
 * DataBindingUtil's default component.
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
 * Generated base for the view_custom_button_filled layout; each public field is a view with an ID in that layout.
 */
public abstract class ViewCustomButtonFilledBinding extends ViewDataBinding {

    /**
     * Takes no views, because the layout has no ID-mapped child for the binding to hold.
     */
    protected ViewCustomButtonFilledBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    /**
     * With attachToRoot true, the inflated tree is added under root, and the result is still the
     * binding for the layout's own root.
     */
    @NonNull
    public static ViewCustomButtonFilledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCustomButtonFilledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewCustomButtonFilledBinding>inflateInternal(inflater, R.layout.view_custom_button_filled, root, attachToRoot, component);
    }

    @NonNull
    public static ViewCustomButtonFilledBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCustomButtonFilledBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewCustomButtonFilledBinding>inflateInternal(inflater, R.layout.view_custom_button_filled, null, false, component);
    }

    /**
     * The view must be the root of a view_custom_button_filled tree, because the layout ID passed
     * down selects the binding class.
     */
    public static ViewCustomButtonFilledBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCustomButtonFilledBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewCustomButtonFilledBinding) bind(component, view, R.layout.view_custom_button_filled);
    }
}
