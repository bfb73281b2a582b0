/*
 * Gives typed access to the activity_profile_selector layout: a FragmentContainerView and the
 * nested binding of the included back-button toolbar. Each inflate or bind overload ends in a
 * ViewDataBinding helper keyed by R.layout.activity_profile_selector; the non-deprecated overloads
 * only supply DataBindingUtil.getDefaultComponent() first.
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
 * Generated base for the activity_profile_selector layout; each public field is a view with an ID in that layout.
 */
public abstract class ActivityProfileSelectorBinding extends ViewDataBinding {
    /**
     * Holds the container view only; nothing here adds a fragment to it.
     */
    @NonNull
    public final androidx.fragment.app.FragmentContainerView navHostFragment;
    /**
     * Typed by its own binding class because it comes from an include.
     */
    @NonNull
    public final ToolbarBackButtonBinding toolbarBackButton;

    /**
     * Both fields are final and assigned once, from views the subclass found.
     */
    protected ActivityProfileSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.fragment.app.FragmentContainerView navHostFragment, ToolbarBackButtonBinding toolbarBackButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navHostFragment = navHostFragment;
        this.toolbarBackButton = toolbarBackButton;
    }

    @NonNull
    public static ActivityProfileSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProfileSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; with attachToRoot false it only lends layout parameters.
        return ViewDataBinding.<ActivityProfileSelectorBinding>inflateInternal(inflater, R.layout.activity_profile_selector, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProfileSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProfileSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is detached.
        return ViewDataBinding.<ActivityProfileSelectorBinding>inflateInternal(inflater, R.layout.activity_profile_selector, null, false, component);
    }

    public static ActivityProfileSelectorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProfileSelectorBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated tree of this layout; the cast narrows the general type.
        return (ActivityProfileSelectorBinding) bind(component, view, R.layout.activity_profile_selector);
    }
}
