/*
 * Gives typed entry points for the no_wifi_dialog layout and exposes its title and description
 * TextViews and its btAccept Button. The inflate overloads inflate R.layout.no_wifi_dialog via
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * deprecated twins. The three view fields are final and are set only by the subclass constructor.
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
 * Generated base for the no_wifi_dialog layout; each public field is a view with an ID in that layout.
 */
public abstract class NoWifiDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.Button btAccept;

    /**
     * Takes the views in title, description, btAccept order; the subclass passes bindings[1], [2]
     * and [3] in that order, so reordering these parameters needs the matching change there.
     */
    protected NoWifiDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title, android.widget.TextView description, android.widget.Button btAccept) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.description = description;
        this.btAccept = btAccept;

    }

    @NonNull
    public static NoWifiDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the returned view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NoWifiDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NoWifiDialogBinding>inflateInternal(inflater, R.layout.no_wifi_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static NoWifiDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NoWifiDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the new root unattached.
        return ViewDataBinding.<NoWifiDialogBinding>inflateInternal(inflater, R.layout.no_wifi_dialog, null, false, component);
    }

    public static NoWifiDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NoWifiDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (NoWifiDialogBinding) bind(component, view, R.layout.no_wifi_dialog);
    }
}
