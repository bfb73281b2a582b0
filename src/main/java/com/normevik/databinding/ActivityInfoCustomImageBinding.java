/*
 * Exposes the activity_info_custom_image layout as typed public fields: three included bindings
 * (an image toolbar, a collapsing info-page toolbar and a back-button toolbar) plus a ViewPager.
 * The inflate overloads create the tree and its binding from that layout resource, and the bind
 * overloads attach a binding to a tree already inflated from it. Overloads without a component
 * argument pass DataBindingUtil's default component.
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
 * Generated base for the activity_info_custom_image layout; each public field is a view with an ID in that layout.
 */
public abstract class ActivityInfoCustomImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageToolbarBinding imageToolbarLayout;
    @NonNull
    public final ToolbarCollapsingCustomInfoPageBinding toolbarInfoPageLayout;
    @NonNull
    public final ToolbarBackButtonBinding toolbarLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Parameters follow the field names in alphabetical order, not their order in the layout, so a
     * subclass must pass each mapped view in the matching position.
     */
    protected ActivityInfoCustomImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageToolbarBinding imageToolbarLayout, ToolbarCollapsingCustomInfoPageBinding toolbarInfoPageLayout, ToolbarBackButtonBinding toolbarLayout, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageToolbarLayout = imageToolbarLayout;
        this.toolbarInfoPageLayout = toolbarInfoPageLayout;
        this.toolbarLayout = toolbarLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityInfoCustomImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInfoCustomImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters; with true, the inflated view
        // is added to it.
        return ViewDataBinding.<ActivityInfoCustomImageBinding>inflateInternal(inflater, R.layout.activity_info_custom_image, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInfoCustomImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInfoCustomImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view is detached and gets no parent layout
        // parameters.
        return ViewDataBinding.<ActivityInfoCustomImageBinding>inflateInternal(inflater, R.layout.activity_info_custom_image, null, false, component);
    }

    public static ActivityInfoCustomImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInfoCustomImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_info_custom_image layout; if a binding
        // is already stored on it, that binding is returned rather than a new one.
        return (ActivityInfoCustomImageBinding) bind(component, view, R.layout.activity_info_custom_image);
    }
}
