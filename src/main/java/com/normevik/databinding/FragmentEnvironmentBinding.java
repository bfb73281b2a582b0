/*
 * Declares the typed view holder for the fragment_environment layout. The concrete subclass
 * supplies the section title TextView and the RecyclerView, and the protected constructor stores
 * them in final fields. Inflate overloads either do the inflating or supply the library's default
 * component and pass the call on. The bind overloads attach to a view that was already inflated
 * from this layout instead of inflating a new one.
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
 * Generated base for the fragment_environment layout; each public field is a view with an ID in that layout.
 */
public abstract class FragmentEnvironmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView sectionTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sectionsRecycler;

    /**
     * Both views are positional and arrive already cast by the subclass, so the argument order
     * must match what the subclass passes.
     */
    protected FragmentEnvironmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView sectionTitle, androidx.recyclerview.widget.RecyclerView sectionsRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionTitle = sectionTitle;
        this.sectionsRecycler = sectionsRecycler;
    }

    @NonNull
    public static FragmentEnvironmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEnvironmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_environment, attaching to root only when
        // attachToRoot is true, and returns the binding created for that layout.
        return ViewDataBinding.<FragmentEnvironmentBinding>inflateInternal(inflater, R.layout.fragment_environment, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEnvironmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and nothing attached, the caller must add the returned root to a
        // tree.
        return ViewDataBinding.<FragmentEnvironmentBinding>inflateInternal(inflater, R.layout.fragment_environment, null, false, component);
    }

    public static FragmentEnvironmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEnvironmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic result of bind is narrowed here; view should be a root inflated from
        // fragment_environment.
        return (FragmentEnvironmentBinding) bind(component, view, R.layout.fragment_environment);
    }
}
