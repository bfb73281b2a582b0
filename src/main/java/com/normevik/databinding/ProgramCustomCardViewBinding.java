/*
 * Abstract base for a binding of the program_custom_card_view layout, which exposes no view
 * fields. Its only role is to provide typed inflate and bind entry points that route through
 * ViewDataBinding for R.layout.program_custom_card_view. The shorter overloads fill in
 * DataBindingUtil's default component and forward to the versions that take an Object component.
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
 * Generated base for the program_custom_card_view layout; each public field is a view with an ID in that layout.
 */
public abstract class ProgramCustomCardViewBinding extends ViewDataBinding {

    /**
     * Passes straight to ViewDataBinding because there are no views to store.
     */
    protected ProgramCustomCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    @NonNull
    public static ProgramCustomCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProgramCustomCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root, attaching only when attachToRoot is true, and returns the binding
        // for the new root view.
        return ViewDataBinding.<ProgramCustomCardViewBinding>inflateInternal(inflater, R.layout.program_custom_card_view, root, attachToRoot, component);
    }

    @NonNull
    public static ProgramCustomCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProgramCustomCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is detached and gets no layout params from a
        // parent.
        return ViewDataBinding.<ProgramCustomCardViewBinding>inflateInternal(inflater, R.layout.program_custom_card_view, null, false, component);
    }

    public static ProgramCustomCardViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProgramCustomCardViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from program_custom_card_view.
        return (ProgramCustomCardViewBinding) bind(component, view, R.layout.program_custom_card_view);
    }
}
