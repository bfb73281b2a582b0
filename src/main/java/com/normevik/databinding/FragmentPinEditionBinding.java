/*
 * Exposes the PIN edition layout's title, two PIN inputs and save button as fields, and creates
 * instances by inflating fragment_pin_edition or by wrapping a view already inflated from it. The
 * plain inflate and bind overloads supply DataBindingUtil's default component and forward to the
 * deprecated ones, which call ViewDataBinding with this layout's id.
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
 * Generated base for the fragment_pin_edition layout; each public field is a view with an ID in that layout.
 */
public abstract class FragmentPinEditionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView pinTitle;
    @NonNull
    public final android.widget.EditText pinInput;
    @NonNull
    public final android.widget.EditText pinConfirm;
    @NonNull
    public final android.widget.Button pinSave;

    /**
     * Views arrive in slot order 1 to 4 from the subclass's bindings array, so their order here
     * must match that array.
     */
    protected FragmentPinEditionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView pinTitle, android.widget.EditText pinInput, android.widget.EditText pinConfirm, android.widget.Button pinSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pinTitle = pinTitle;
        this.pinInput = pinInput;
        this.pinConfirm = pinConfirm;
        this.pinSave = pinSave;
    }

    @NonNull
    public static FragmentPinEditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPinEditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false only supplies layout parameters; with true, the
        // view is added to root.
        return ViewDataBinding.<FragmentPinEditionBinding>inflateInternal(inflater, R.layout.fragment_pin_edition, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPinEditionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPinEditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching; the caller adds the root view itself.
        return ViewDataBinding.<FragmentPinEditionBinding>inflateInternal(inflater, R.layout.fragment_pin_edition, null, false, component);
    }

    public static FragmentPinEditionBinding bind(@NonNull View view) {
        // Uses the default component, the same as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPinEditionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_pin_edition.
        return (FragmentPinEditionBinding) bind(component, view, R.layout.fragment_pin_edition);
    }
}
