/*
 * Gives typed access to four views of R.layout.dialog_delete_profile: two TextViews, title and
 * message, and two Buttons, btCancel and btAccept. A subclass passes the views in through the
 * protected constructor, which stores them in final fields. The static inflate and bind methods
 * produce instances from a LayoutInflater or an inflated view, with the shorter overloads
 * supplying DataBindingUtil's default component.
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
 * Generated base for the dialog_delete_profile layout; each public field is a view with an ID in that layout.
 */
public abstract class DialogDeleteProfileBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView message;
    @NonNull
    public final android.widget.Button btCancel;
    @NonNull
    public final android.widget.Button btAccept;

    /**
     * Argument order is title, message, btCancel, btAccept. DialogDeleteProfileBindingImpl passes
     * bindings[1] through bindings[4] in that order, matching the slots its sViewsWithIds assigns.
     */
    protected DialogDeleteProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title, android.widget.TextView message, android.widget.Button btCancel, android.widget.Button btAccept) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.message = message;
        this.btCancel = btCancel;
        this.btAccept = btAccept;

    }

    @NonNull
    public static DialogDeleteProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDeleteProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogDeleteProfileBinding>inflateInternal(inflater, R.layout.dialog_delete_profile, root, attachToRoot, component);
    }

    @NonNull
    public static DialogDeleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDeleteProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and no attachment, so layout params on the root in the layout
        // file are not applied until the caller adds it to a parent.
        return ViewDataBinding.<DialogDeleteProfileBinding>inflateInternal(inflater, R.layout.dialog_delete_profile, null, false, component);
    }

    public static DialogDeleteProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDeleteProfileBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogDeleteProfileBinding) bind(component, view, R.layout.dialog_delete_profile);
    }
}
