/*
 * Declares the typed view holder for the fragment_devices layout and the static factories that
 * build it. The three views are handed up by the concrete subclass through the protected
 * constructor and kept in final fields for callers to read. Each inflate overload either does the
 * inflating itself or supplies the library's default component and passes the call on to the
 * overload that takes one. The bind overloads attach to a view that was already inflated from this
 * layout instead of inflating a new one.
 */
package com.normevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevik.R;

/**
 * Generated base for the fragment_devices layout; each public field is a view with an ID in that layout.
 */
public abstract class FragmentDevicesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView sectionTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sectionsRecycler;
    @NonNull
    public final android.widget.Button removeAllDevices;

    /**
     * The three views are positional and arrive already cast from the subclass's mapped array, so
     * the argument order here must match the order the subclass passes them.
     */
    protected FragmentDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView sectionTitle, androidx.recyclerview.widget.RecyclerView sectionsRecycler, android.widget.Button removeAllDevices) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionTitle = sectionTitle;
        this.sectionsRecycler = sectionsRecycler;
        this.removeAllDevices = removeAllDevices;
    }

    @NonNull
    public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_devices into root and attaches the result
        // only when attachToRoot is true, then returns the binding the library creates for it.
        return ViewDataBinding.<FragmentDevicesBinding>inflateInternal(inflater, R.layout.fragment_devices, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must add the returned root to
        // a view tree itself.
        return ViewDataBinding.<FragmentDevicesBinding>inflateInternal(inflater, R.layout.fragment_devices, null, false, component);
    }

    public static FragmentDevicesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDevicesBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind is generic, so the result is narrowed here; view should be a root
        // that was inflated from fragment_devices.
        return (FragmentDevicesBinding) bind(component, view, R.layout.fragment_devices);
    }
}
