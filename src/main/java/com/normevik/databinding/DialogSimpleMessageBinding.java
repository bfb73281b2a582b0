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
 * Generated base for the dialog_simple_message layout; each public field is a view with an ID in that layout.
 */
public abstract class DialogSimpleMessageBinding extends ViewDataBinding {

    protected DialogSimpleMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    @NonNull
    public static DialogSimpleMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSimpleMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSimpleMessageBinding>inflateInternal(inflater, R.layout.dialog_simple_message, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSimpleMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSimpleMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogSimpleMessageBinding>inflateInternal(inflater, R.layout.dialog_simple_message, null, false, component);
    }

    public static DialogSimpleMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSimpleMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogSimpleMessageBinding) bind(component, view, R.layout.dialog_simple_message);
    }
}
