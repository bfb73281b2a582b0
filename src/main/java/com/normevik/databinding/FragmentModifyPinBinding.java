/*
 * Declares the binding type for the PIN change screen. It exposes a title, three text inputs for
 * the current, new and confirmed PIN, and a save button as public fields. The class holds no
 * bindable state, so reading and checking the inputs is left to whoever holds the binding. The
 * static inflate and bind methods resolve R.layout.fragment_modify_pin through the data binding
 * library, and the overloads without a component use the library default.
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
 * Generated base for the fragment_modify_pin layout; each public field is a view with an ID in that layout.
 */
public abstract class FragmentModifyPinBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView pinTitle;
    @NonNull
    public final android.widget.EditText currentPinInput;
    /**
     * The three EditText fields are independent views with nothing here comparing them, so any
     * check that pinInput matches pinConfirm happens where they are read.
     */
    @NonNull
    public final android.widget.EditText pinInput;
    @NonNull
    public final android.widget.EditText pinConfirm;
    @NonNull
    public final android.widget.Button pinSave;

    /**
     * The parameter order decides which slot feeds which field, so it must match the casts in the
     * subclass constructor.
     */
    protected FragmentModifyPinBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView pinTitle, android.widget.EditText currentPinInput, android.widget.EditText pinInput, android.widget.EditText pinConfirm, android.widget.Button pinSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pinTitle = pinTitle;
        this.currentPinInput = currentPinInput;
        this.pinInput = pinInput;
        this.pinConfirm = pinConfirm;
        this.pinSave = pinSave;
    }

    @NonNull
    public static FragmentModifyPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentModifyPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters and the caller adds the
        // view.
        return ViewDataBinding.<FragmentModifyPinBinding>inflateInternal(inflater, R.layout.fragment_modify_pin, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentModifyPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentModifyPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root layout parameters are dropped and the view stays detached.
        return ViewDataBinding.<FragmentModifyPinBinding>inflateInternal(inflater, R.layout.fragment_modify_pin, null, false, component);
    }

    public static FragmentModifyPinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentModifyPinBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_modify_pin layout for the cast to
        // hold.
        return (FragmentModifyPinBinding) bind(component, view, R.layout.fragment_modify_pin);
    }
}
