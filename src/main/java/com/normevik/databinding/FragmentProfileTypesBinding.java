/*
 * Binding type for the fragment_profile_types layout, exposing its title TextView and section
 * RecyclerView as final fields. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_profile_types. Every bind overload ends in ViewDataBinding.bind with that
 * same ID. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the deprecated component-taking versions, so the two paths always agree on layout and component
 * handling.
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
 * Generated base for the fragment_profile_types layout; each public field is a view with an ID in that layout.
 */
public abstract class FragmentProfileTypesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView sectionTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sectionsRecycler;

    /**
     * The subclass supplies the number of observable fields and the two views it cast out of the
     * mapped slots.
     */
    protected FragmentProfileTypesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView sectionTitle, androidx.recyclerview.widget.RecyclerView sectionsRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionTitle = sectionTitle;
        this.sectionsRecycler = sectionsRecycler;
    }

    @NonNull
    public static FragmentProfileTypesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is false, the new tree is not added to root, which then only provides
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfileTypesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout ID picks the implementation class, which is what makes the generic call
        // return this type.
        return ViewDataBinding.<FragmentProfileTypesBinding>inflateInternal(inflater, R.layout.fragment_profile_types, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProfileTypesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfileTypesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment; the returned root still has to be added to a view hierarchy
        // by the caller.
        return ViewDataBinding.<FragmentProfileTypesBinding>inflateInternal(inflater, R.layout.fragment_profile_types, null, false, component);
    }

    public static FragmentProfileTypesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileTypesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on view being the root of fragment_profile_types, because the layout ID
        // decides what binding is created.
        return (FragmentProfileTypesBinding) bind(component, view, R.layout.fragment_profile_types);
    }
}
