/*
 * Holds three views from R.layout.dialog_filter_layout, a Button, a RecyclerView and an
 * ImageButton, in final fields set by the protected constructor. Instances come from the static
 * inflate methods, which run inflateInternal with that layout, or from bind on a view already
 * inflated. The overloads without a component argument use DataBindingUtil.getDefaultComponent().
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
 * Generated base for the dialog_filter_layout layout; each public field is a view with an ID in that layout.
 */
public abstract class DialogFilterLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button buttonClearAll;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView dialogFilters;
    @NonNull
    public final android.widget.ImageButton dialogFiltersCallbackButton;

    /**
     * Parameters come in field order: buttonClearAll, dialogFilters, dialogFiltersCallbackButton.
     * That is the reverse of their slot numbers in DialogFilterLayoutBindingImpl (3, 2, 1), which
     * reorders them when calling this constructor.
     */
    protected DialogFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button buttonClearAll, androidx.recyclerview.widget.RecyclerView dialogFilters, android.widget.ImageButton dialogFiltersCallbackButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonClearAll = buttonClearAll;
        this.dialogFilters = dialogFilters;
        this.dialogFiltersCallbackButton = dialogFiltersCallbackButton;
    }

    @NonNull
    public static DialogFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogFilterLayoutBinding>inflateInternal(inflater, R.layout.dialog_filter_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false returns an unattached root whose layout params from the file are
        // ignored until it is added to a parent.
        return ViewDataBinding.<DialogFilterLayoutBinding>inflateInternal(inflater, R.layout.dialog_filter_layout, null, false, component);
    }

    public static DialogFilterLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated path that takes the component as an Object; the layout id directs the library to
     * build a dialog_filter_layout binding, which is cast back to this type.
     */
    @Deprecated
    public static DialogFilterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogFilterLayoutBinding) bind(component, view, R.layout.dialog_filter_layout);
    }
}
