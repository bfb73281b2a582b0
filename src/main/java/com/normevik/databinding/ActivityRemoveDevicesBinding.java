/*
 * Holds the activity_remove_devices layout's back-button toolbar binding and its device list. The
 * static factories inflate the layout, or wrap an existing view, using either a caller-given
 * component or DataBindingUtil's default. The non-deprecated overloads only add the default
 * component and delegate.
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
 * Generated base for the activity_remove_devices layout; each public field is a view with an ID in that layout.
 */
public abstract class ActivityRemoveDevicesBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBackButtonBinding backButtonLayout;
    /**
     * The RecyclerView is exposed directly; the layout has no adapter binding, so the caller sets
     * one up.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView layoutDevices;

    /**
     * Parameters run toolbar first, then the list; subclasses must match this order.
     */
    protected ActivityRemoveDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarBackButtonBinding backButtonLayout, androidx.recyclerview.widget.RecyclerView layoutDevices) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButtonLayout = backButtonLayout;
        this.layoutDevices = layoutDevices;
    }

    @NonNull
    public static ActivityRemoveDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRemoveDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRemoveDevicesBinding>inflateInternal(inflater, R.layout.activity_remove_devices, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRemoveDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller places the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRemoveDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates R.layout.activity_remove_devices detached, with the given component.
        return ViewDataBinding.<ActivityRemoveDevicesBinding>inflateInternal(inflater, R.layout.activity_remove_devices, null, false, component);
    }

    public static ActivityRemoveDevicesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRemoveDevicesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view whose layout is activity_remove_devices.
        return (ActivityRemoveDevicesBinding) bind(component, view, R.layout.activity_remove_devices);
    }
}
