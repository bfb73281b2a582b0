/*
 * Exposes the activity_mytv layout's fragment container and the binding of its included
 * back-button toolbar as typed public fields. The inflate overloads create the view tree and its
 * binding from that layout, and the bind overloads attach a binding to a tree already inflated.
 * The overloads without a component argument pass DataBindingUtil's default component.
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
 * Generated base for the activity_mytv layout; each public field is a view with an ID in that layout.
 */
public abstract class ActivityMytvBinding extends ViewDataBinding {
    @NonNull
    public final androidx.fragment.app.FragmentContainerView navHostFragment;
    @NonNull
    public final ToolbarBackButtonBinding toolbarBackButton;

    /**
     * A subclass passes the views it found while mapping the layout; _localFieldCount goes
     * unchanged to ViewDataBinding.
     */
    protected ActivityMytvBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.fragment.app.FragmentContainerView navHostFragment, ToolbarBackButtonBinding toolbarBackButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navHostFragment = navHostFragment;
        this.toolbarBackButton = toolbarBackButton;
    }

    @NonNull
    public static ActivityMytvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMytvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<ActivityMytvBinding>inflateInternal(inflater, R.layout.activity_mytv, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMytvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMytvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating without a parent leaves the root detached and without parent layout
        // parameters.
        return ViewDataBinding.<ActivityMytvBinding>inflateInternal(inflater, R.layout.activity_mytv, null, false, component);
    }

    public static ActivityMytvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMytvBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_mytv layout; if a binding is already
        // stored on it, that binding is returned instead of a new one.
        return (ActivityMytvBinding) bind(component, view, R.layout.activity_mytv);
    }
}
