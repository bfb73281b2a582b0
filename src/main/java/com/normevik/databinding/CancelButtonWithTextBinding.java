/*
 * Provides the binding entry points for the cancel_button_with_text layout. That layout exposes no
 * views by ID, so the binding carries only the root view held by the base class. Overloads without
 * a component supply the library default and forward to deprecated overloads that call
 * ViewDataBinding.inflateInternal with this layout's resource, and bind casts the result of
 * ViewDataBinding.bind for the same resource.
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
 * Generated base for the cancel_button_with_text layout; each public field is a view with an ID in that layout.
 */
public abstract class CancelButtonWithTextBinding extends ViewDataBinding {

    /**
     * Takes no view arguments, because the layout has no views with IDs to expose.
     */
    protected CancelButtonWithTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    @NonNull
    public static CancelButtonWithTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters and the caller attaches the
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CancelButtonWithTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CancelButtonWithTextBinding>inflateInternal(inflater, R.layout.cancel_button_with_text, root, attachToRoot, component);
    }

    @NonNull
    public static CancelButtonWithTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CancelButtonWithTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view gets no container layout parameters.
        return ViewDataBinding.<CancelButtonWithTextBinding>inflateInternal(inflater, R.layout.cancel_button_with_text, null, false, component);
    }

    public static CancelButtonWithTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CancelButtonWithTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a cancel_button_with_text layout, as the base
        // lookup uses that layout ID.
        return (CancelButtonWithTextBinding) bind(component, view, R.layout.cancel_button_with_text);
    }
}
