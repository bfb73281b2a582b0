/*
 * Gives typed access to the dialog_jump_filter_layout layout's close button and its RecyclerView.
 * It works either by inflating the layout or by wrapping an existing view. Each inflate or bind
 * overload without a component fills in DataBindingUtil.getDefaultComponent() and forwards to the
 * overload that passes R.layout.dialog_jump_filter_layout to ViewDataBinding. Both view fields are
 * final and are assigned only in the protected constructor, which a subclass calls once it has
 * found the views.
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
 * Generated base for the dialog_jump_filter_layout layout; each public field is a view with an ID in that layout.
 */
public abstract class DialogJumpFilterLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView jumpFilters;

    /**
     * The two views have different types, so a misplaced argument fails to compile;
     * _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected DialogJumpFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton closeButton, androidx.recyclerview.widget.RecyclerView jumpFilters) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.jumpFilters = jumpFilters;

    }

    @NonNull
    public static DialogJumpFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogJumpFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Forwards root and attachToRoot unchanged; with attachToRoot true the inflated tree
        // becomes a child of root.
        return ViewDataBinding.<DialogJumpFilterLayoutBinding>inflateInternal(inflater, R.layout.dialog_jump_filter_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DialogJumpFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogJumpFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller adds getRoot() to a container
        // itself.
        return ViewDataBinding.<DialogJumpFilterLayoutBinding>inflateInternal(inflater, R.layout.dialog_jump_filter_layout, null, false, component);
    }

    public static DialogJumpFilterLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogJumpFilterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the three-argument bind inherited from ViewDataBinding with this layout's ID; the
        // cast holds only for views from dialog_jump_filter_layout.
        return (DialogJumpFilterLayoutBinding) bind(component, view, R.layout.dialog_jump_filter_layout);
    }
}
