/*
 * Exposes the item_home_nested layout's title TextView and RecyclerView as final fields that the
 * constructor fills once, alongside inflate and bind overloads for that layout. The inflate
 * overloads without a component fetch the default one, and every inflate path ends in
 * inflateInternal with R.layout.item_home_nested. The bind overloads cast the binding for an
 * existing view. Code holding the binding can reach both views through the fields without
 * searching the view tree by ID.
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
 * Generated base for the item_home_nested layout; each public field is a view with an ID in that layout.
 */
public abstract class ItemHomeNestedBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView railTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView railRecycler;

    /**
     * The two views arrive already looked up by the concrete subclass from its mapped slots 1 and
     * 2.
     */
    protected ItemHomeNestedBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView railTitle, androidx.recyclerview.widget.RecyclerView railRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.railTitle = railTitle;
        this.railRecycler = railRecycler;
    }

    @NonNull
    public static ItemHomeNestedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeNestedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true and root is non-null, LayoutInflater adds the inflated view to
        // root.
        return ViewDataBinding.<ItemHomeNestedBinding>inflateInternal(inflater, R.layout.item_home_nested, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeNestedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeNestedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view without parent layout
        // params.
        return ViewDataBinding.<ItemHomeNestedBinding>inflateInternal(inflater, R.layout.item_home_nested, null, false, component);
    }

    public static ItemHomeNestedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeNestedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from item_home_nested.
        return (ItemHomeNestedBinding) bind(component, view, R.layout.item_home_nested);
    }
}
