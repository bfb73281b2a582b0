/*
 * Exposes the five views with IDs in the dialog_password layout and offers static factories that
 * inflate or bind that layout. The views are a close button, a message text, a Material text input
 * layout with its edit field, and an accept button. Inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal with R.layout.dialog_password. The subclass builds the binding
 * and fills the public final fields through the protected constructor.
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
 * Generated base for the dialog_password layout; each public field is a view with an ID in that layout.
 */
public abstract class DialogPasswordBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button dialogPinAccept;
    @NonNull
    public final android.widget.ImageButton dialogPinClose;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etPasswordPopUp;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout etPasswordPopUpLayout;
    @NonNull
    public final android.widget.TextView messageDialogPassword;

    /**
     * Parameters follow the field names in alphabetical order, not the slot order of the views, so
     * the subclass must pick each slot to match its parameter.
     */
    protected DialogPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button dialogPinAccept, android.widget.ImageButton dialogPinClose, com.google.android.material.textfield.TextInputEditText etPasswordPopUp, com.google.android.material.textfield.TextInputLayout etPasswordPopUpLayout, android.widget.TextView messageDialogPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogPinAccept = dialogPinAccept;
        this.dialogPinClose = dialogPinClose;
        this.etPasswordPopUp = etPasswordPopUp;
        this.etPasswordPopUpLayout = etPasswordPopUpLayout;
        this.messageDialogPassword = messageDialogPassword;
    }

    /**
     * With attachToRoot false, the parent only gives layout parameters. With true, the root is
     * also added to the parent, and the returned binding still refers to the dialog's own root.
     */
    @NonNull
    public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPasswordBinding>inflateInternal(inflater, R.layout.dialog_password, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the root view
     * itself.
     */
    @NonNull
    @Deprecated
    public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogPasswordBinding>inflateInternal(inflater, R.layout.dialog_password, null, false, component);
    }

    public static DialogPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogPasswordBinding) bind(component, view, R.layout.dialog_password);
    }
}
