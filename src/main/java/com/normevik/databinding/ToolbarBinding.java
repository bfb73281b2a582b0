/*
 * Gives typed access to a toolbar layout: an AppBarLayout root, a Toolbar, a LinearLayout and the
 * nested ImageToolbarBinding of an included layout. Overloads without a component forward with
 * DataBindingUtil's default component. The component variants pass R.layout.toolbar to
 * ViewDataBinding, which creates the matching ToolbarBindingImpl through inflation or from an
 * existing view.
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
 * Generated base for the toolbar layout; each public field is a view with an ID in that layout.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    /**
     * Holds a child binding rather than a view. ToolbarBindingImpl registers it, so invalidation,
     * pending checks, lifecycle owner and execution all reach it.
     */
    @NonNull
    public final ImageToolbarBinding imageToolbar;
    /**
     * The LinearLayout that hosts the included layout, filled from slot 1.
     */
    @NonNull
    public final android.widget.LinearLayout loginBarLayout;
    /**
     * Filled from slot 3, the only view mapped by ID.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar topbar;
    /**
     * The root view, filled from slot 0.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout topbarLayout;

    /**
     * The subclass passes the included binding from slot 2 and the views from slots 1, 3 and 0, in
     * the order of these parameters.
     */
    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageToolbarBinding imageToolbar, android.widget.LinearLayout loginBarLayout, androidx.appcompat.widget.Toolbar topbar, com.google.android.material.appbar.AppBarLayout topbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageToolbar = imageToolbar;
        this.loginBarLayout = loginBarLayout;
        this.topbar = topbar;
        this.topbarLayout = topbarLayout;
    }

    /**
     * With attachToRoot true, the inflated AppBarLayout is added to root; otherwise root only
     * supplies layout parameters.
     */
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container.
     */
    @NonNull
    @Deprecated
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, null, false, component);
    }

    /**
     * The view should be the root of an inflated toolbar layout, because that layout ID selects
     * the binding that is then cast to this type.
     */
    public static ToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        return (ToolbarBinding) bind(component, view, R.layout.toolbar);
    }
}
