/*
 * Gives access to the activity_remember layout: a send button, an email field and the toolbar
 * include. The inflate overloads create the layout, with or without a parent, and the bind
 * overloads wrap a view that is already inflated. The overloads that take no component fill in
 * DataBindingUtil's default component and call through to the deprecated variants.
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
 * Generated base for the activity_remember layout; each public field is a view with an ID in that layout.
 */
public abstract class ActivityRememberBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btSend;
    @NonNull
    public final android.widget.EditText etEmail;
    /**
     * The toolbar include's own binding, not a plain view.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * The parameter order is button, edit text, toolbar; subclasses must pass views in this order,
     * whatever their slot numbers.
     */
    protected ActivityRememberBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btSend, android.widget.EditText etEmail, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSend = btSend;
        this.etEmail = etEmail;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityRememberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root lends layout parameters, and the view is attached only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRememberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRememberBinding>inflateInternal(inflater, R.layout.activity_remember, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRememberBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root keeps its default layout parameters until the
        // caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRememberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates R.layout.activity_remember detached, whatever component is passed.
        return ViewDataBinding.<ActivityRememberBinding>inflateInternal(inflater, R.layout.activity_remember, null, false, component);
    }

    public static ActivityRememberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRememberBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns this type only if view was inflated from activity_remember; otherwise the cast
        // fails.
        return (ActivityRememberBinding) bind(component, view, R.layout.activity_remember);
    }
}
