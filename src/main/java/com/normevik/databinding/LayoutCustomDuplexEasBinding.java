/*
 * Offers static ways to obtain the binding for layout_custom_duplex_eas, which exposes no views or
 * variables. The inflate overloads build a new tree from the layout, and the bind overloads wrap
 * an existing one. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the one that takes it.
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
 * Generated base for the layout_custom_duplex_eas layout; each public field is a view with an ID in that layout.
 */
public abstract class LayoutCustomDuplexEasBinding extends ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding; the implementing class passes 0 observed fields.
     */
    protected LayoutCustomDuplexEasBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    @NonNull
    public static LayoutCustomDuplexEasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCustomDuplexEasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<LayoutCustomDuplexEasBinding>inflateInternal(inflater, R.layout.layout_custom_duplex_eas, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCustomDuplexEasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCustomDuplexEasBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent leaves the root without layout parameters until a container adds it.
        return ViewDataBinding.<LayoutCustomDuplexEasBinding>inflateInternal(inflater, R.layout.layout_custom_duplex_eas, null, false, component);
    }

    public static LayoutCustomDuplexEasBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCustomDuplexEasBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding, so view should be the root of a
        // layout_custom_duplex_eas tree.
        return (LayoutCustomDuplexEasBinding) bind(component, view, R.layout.layout_custom_duplex_eas);
    }
}
