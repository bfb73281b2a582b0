/*
 * Gives typed access to the dialog_live_filter_layout layout's close button, title text, and
 * filter RecyclerView. It works either by inflating the layout or by wrapping an existing view.
 * The component-free overloads supply DataBindingUtil.getDefaultComponent() and forward to the
 * overloads that pass R.layout.dialog_live_filter_layout to ViewDataBinding. The three final
 * fields are set once, in the protected constructor, which a subclass calls after finding the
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
 * Generated base for the dialog_live_filter_layout layout; each public field is a view with an ID in that layout.
 */
public abstract class DialogLiveFilterLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView filters;

    /**
     * Each view has a distinct type, so wrongly ordered arguments do not compile; _localFieldCount
     * goes unchanged to ViewDataBinding.
     */
    protected DialogLiveFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton closeButton, android.widget.TextView title, androidx.recyclerview.widget.RecyclerView filters) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.title = title;
        this.filters = filters;

    }

    @NonNull
    public static DialogLiveFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLiveFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Forwards root and attachToRoot unchanged; with attachToRoot true the inflated tree is
        // added to root.
        return ViewDataBinding.<DialogLiveFilterLayoutBinding>inflateInternal(inflater, R.layout.dialog_live_filter_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DialogLiveFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLiveFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller adds getRoot() to a container.
        return ViewDataBinding.<DialogLiveFilterLayoutBinding>inflateInternal(inflater, R.layout.dialog_live_filter_layout, null, false, component);
    }

    public static DialogLiveFilterLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLiveFilterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the three-argument bind inherited from ViewDataBinding with this layout's ID; the
        // cast assumes the view came from dialog_live_filter_layout.
        return (DialogLiveFilterLayoutBinding) bind(component, view, R.layout.dialog_live_filter_layout);
    }
}
