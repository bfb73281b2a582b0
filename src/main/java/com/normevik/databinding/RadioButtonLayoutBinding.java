/*
 * Abstract base for a binding of the radio_button_layout layout that exposes the RadioButton found
 * by R.id.radio_button. A concrete subclass finds the button and passes it to the constructor, and
 * this class keeps it in a final field. The inflate overloads inflate R.layout.radio_button_layout
 * through ViewDataBinding. The bind overloads wrap an existing view, and the overloads without a
 * component argument supply DataBindingUtil's default one.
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
 * Generated base for the radio_button_layout layout; each public field is a view with an ID in that layout.
 */
public abstract class RadioButtonLayoutBinding extends ViewDataBinding {
    /**
     * Set once from the subclass's slot for R.id.radio_button.
     */
    @NonNull
    public final android.widget.RadioButton radioButton;

    /**
     * Accepts a view the subclass has already found, so no lookup happens here.
     */
    protected RadioButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;

    }

    @NonNull
    public static RadioButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RadioButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches to root only when attachToRoot is true; the returned binding wraps the inflated
        // root.
        return ViewDataBinding.<RadioButtonLayoutBinding>inflateInternal(inflater, R.layout.radio_button_layout, root, attachToRoot, component);
    }

    @NonNull
    public static RadioButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RadioButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent, so the view is detached and gets no layout params from a parent.
        return ViewDataBinding.<RadioButtonLayoutBinding>inflateInternal(inflater, R.layout.radio_button_layout, null, false, component);
    }

    public static RadioButtonLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RadioButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from radio_button_layout.
        return (RadioButtonLayoutBinding) bind(component, view, R.layout.radio_button_layout);
    }
}
