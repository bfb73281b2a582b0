/*
 * Gives typed access to a toolbar layout with back and filter buttons, a FrameLayout and a
 * TextView for a filter count, a logo, a title and the AppBarLayout root. It builds that binding
 * by inflating the layout or by binding an existing view. Overloads without a component fill in
 * DataBindingUtil's default component. The component variants pass
 * R.layout.toolbar_back_button_with_filter_button to ViewDataBinding, which picks the matching
 * ToolbarBackButtonWithFilterButtonBindingImpl.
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
 * Generated base for the toolbar_back_button_with_filter_button layout; each public field is a view with an ID in that layout.
 */
public abstract class ToolbarBackButtonWithFilterButtonBinding extends ViewDataBinding {
    /**
     * Filled from slot 1 of the subclass's bindings array.
     */
    @NonNull
    public final android.widget.ImageButton backButtonToolbar;
    /**
     * Filled from slot 4.
     */
    @NonNull
    public final android.widget.ImageButton filterButtonToolbar;
    /**
     * A FrameLayout filled from slot 5; filterCountText comes from slot 6.
     */
    @NonNull
    public final android.widget.FrameLayout filterCount;
    @NonNull
    public final android.widget.TextView filterCountText;
    /**
     * Filled from slot 3, even though it comes after the title in the subclass's sViewsWithIds.
     */
    @NonNull
    public final android.widget.ImageView toolbarLogoImg;
    @NonNull
    public final android.widget.TextView toolbarTitle;
    /**
     * The root view of the layout, filled from slot 0.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout topbarLayout;

    /**
     * Parameter order follows the field list, not the slot numbers, so the subclass maps slots 1,
     * 4, 5, 6, 3, 2 and 0 onto these seven parameters.
     */
    protected ToolbarBackButtonWithFilterButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton backButtonToolbar, android.widget.ImageButton filterButtonToolbar, android.widget.FrameLayout filterCount, android.widget.TextView filterCountText, android.widget.ImageView toolbarLogoImg, android.widget.TextView toolbarTitle, com.google.android.material.appbar.AppBarLayout topbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButtonToolbar = backButtonToolbar;
        this.filterButtonToolbar = filterButtonToolbar;
        this.filterCount = filterCount;
        this.filterCountText = filterCountText;
        this.toolbarLogoImg = toolbarLogoImg;
        this.toolbarTitle = toolbarTitle;
        this.topbarLayout = topbarLayout;
    }

    /**
     * With attachToRoot true, the inflated AppBarLayout is added to root; otherwise root only
     * supplies layout parameters.
     */
    @NonNull
    public static ToolbarBackButtonWithFilterButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is passed through to the binding that ViewDataBinding.inflateInternal creates.
     */
    @NonNull
    @Deprecated
    public static ToolbarBackButtonWithFilterButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ToolbarBackButtonWithFilterButtonBinding>inflateInternal(inflater, R.layout.toolbar_back_button_with_filter_button, root, attachToRoot, component);
    }

    @NonNull
    public static ToolbarBackButtonWithFilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root has no parent and no container
     * layout parameters.
     */
    @NonNull
    @Deprecated
    public static ToolbarBackButtonWithFilterButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ToolbarBackButtonWithFilterButtonBinding>inflateInternal(inflater, R.layout.toolbar_back_button_with_filter_button, null, false, component);
    }

    /**
     * The view should be the root of an inflated toolbar_back_button_with_filter_button layout,
     * because the binding is created for that layout ID.
     */
    public static ToolbarBackButtonWithFilterButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the library's result, which the layout ID passed here ties to this type.
     */
    @Deprecated
    public static ToolbarBackButtonWithFilterButtonBinding bind(@NonNull View view, @Nullable Object component) {
        return (ToolbarBackButtonWithFilterButtonBinding) bind(component, view, R.layout.toolbar_back_button_with_filter_button);
    }
}
