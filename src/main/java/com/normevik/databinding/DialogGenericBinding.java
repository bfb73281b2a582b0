/*
 * Gives typed access to the dialog_generic layout's two text views and two buttons, either by
 * inflating the layout or by wrapping a view that is already inflated. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the overloads that take one,
 * and those hand R.layout.dialog_generic to ViewDataBinding. The view fields are final and are set
 * once, by the protected constructor, which a concrete subclass calls after it has located the
 * views.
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
 * Generated base for the dialog_generic layout; each public field is a view with an ID in that layout.
 */
public abstract class DialogGenericBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.Button btCancel;
    @NonNull
    public final android.widget.Button btAccept;

    /**
     * Title and description have the same type, and so do the two buttons, so swapping arguments
     * still compiles but wires the wrong views. _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected DialogGenericBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title, android.widget.TextView description, android.widget.Button btCancel, android.widget.Button btAccept) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.description = description;
        this.btCancel = btCancel;
        this.btAccept = btAccept;

    }

    @NonNull
    public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root and attachToRoot pass straight to inflateInternal; when attachToRoot is true the
     * inflated tree is added to root.
     */
    @NonNull
    @Deprecated
    public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogGenericBinding>inflateInternal(inflater, R.layout.dialog_generic, root, attachToRoot, component);
    }

    @NonNull
    public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller has to add getRoot()
        // to a container itself.
        return ViewDataBinding.<DialogGenericBinding>inflateInternal(inflater, R.layout.dialog_generic, null, false, component);
    }

    public static DialogGenericBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Calls the three-argument bind inherited from ViewDataBinding with this layout's ID and casts
     * the result; the cast relies on the view having come from dialog_generic.
     */
    @Deprecated
    public static DialogGenericBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogGenericBinding) bind(component, view, R.layout.dialog_generic);
    }
}
