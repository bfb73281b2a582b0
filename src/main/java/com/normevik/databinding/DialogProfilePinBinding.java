/*
 * Exposes the five views with IDs in the dialog_profile_pin layout and offers static factories to
 * inflate or bind it. The views are a close button, a title, a description, an EditText and an
 * accept button. The fields and constructor mirror DialogPinBinding, except that the third view is
 * description rather than messageDialogPin. The two classes still share no type beyond
 * ViewDataBinding. Overloads without a component pass DataBindingUtil's default component on to
 * the deprecated ones, which use R.layout.dialog_profile_pin.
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
 * Generated base for the dialog_profile_pin layout; each public field is a view with an ID in that layout.
 */
public abstract class DialogProfilePinBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton dialogPinClose;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.EditText etPin;
    @NonNull
    public final android.widget.Button dialogPinAccept;

    /**
     * Parameters follow the subclass's slot order 1 to 5. title and description are both
     * TextViews, so swapping them would compile and bind the wrong views.
     */
    protected DialogProfilePinBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton dialogPinClose, android.widget.TextView title, android.widget.TextView description, android.widget.EditText etPin, android.widget.Button dialogPinAccept) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogPinClose = dialogPinClose;
        this.title = title;
        this.description = description;
        this.etPin = etPin;
        this.dialogPinAccept = dialogPinAccept;

    }

    /**
     * The parent supplies layout parameters; with attachToRoot true, the root is also added to it.
     */
    @NonNull
    public static DialogProfilePinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogProfilePinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogProfilePinBinding>inflateInternal(inflater, R.layout.dialog_profile_pin, root, attachToRoot, component);
    }

    @NonNull
    public static DialogProfilePinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters until it is placed in a
     * container.
     */
    @NonNull
    @Deprecated
    public static DialogProfilePinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogProfilePinBinding>inflateInternal(inflater, R.layout.dialog_profile_pin, null, false, component);
    }

    public static DialogProfilePinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogProfilePinBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogProfilePinBinding) bind(component, view, R.layout.dialog_profile_pin);
    }
}
