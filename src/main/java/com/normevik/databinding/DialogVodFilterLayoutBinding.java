/*
 * Gives typed access to the close button, the vod_filters list and the clear-all and apply buttons
 * of the dialog_vod_filter_layout layout. It does so either by inflating that layout or by binding
 * a view already inflated from it. Component-free overloads hand
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call inflateInternal or
 * the library's static bind with R.layout.dialog_vod_filter_layout. The four final fields are set
 * once, through the protected constructor, by the subclass that locates the views.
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
 * Generated base for the dialog_vod_filter_layout layout; each public field is a view with an ID in that layout.
 */
public abstract class DialogVodFilterLayoutBinding extends ViewDataBinding {
    /**
     * Final and set only by the constructor, so each field names the same view for the binding's
     * whole lifetime.
     */
    @NonNull
    public final android.widget.ImageButton closeButton;
    /**
     * Held as a RecyclerView, so the filter list's adapter and layout manager are set through this
     * field.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView vodFilters;
    @NonNull
    public final android.widget.Button buttonClearAll;
    @NonNull
    public final android.widget.Button buttonApply;

    /**
     * Views arrive in slot order; DialogVodFilterLayoutBindingImpl passes slot 3 as
     * buttonClearAll, slot 4 as buttonApply and 0 as _localFieldCount.
     */
    protected DialogVodFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton closeButton, androidx.recyclerview.widget.RecyclerView vodFilters, android.widget.Button buttonClearAll, android.widget.Button buttonApply) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.vodFilters = vodFilters;
        this.buttonClearAll = buttonClearAll;
        this.buttonApply = buttonApply;

    }

    /**
     * When attachToRoot is false, root only supplies layout parameters; when it is true, the
     * inflated view is added to root.
     */
    @NonNull
    public static DialogVodFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The inflate overloads that take a root end here; component is null if no default component
     * has been set.
     */
    @NonNull
    @Deprecated
    public static DialogVodFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogVodFilterLayoutBinding>inflateInternal(inflater, R.layout.dialog_vod_filter_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the returned root still has to be added by the
     * caller.
     */
    @NonNull
    public static DialogVodFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogVodFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogVodFilterLayoutBinding>inflateInternal(inflater, R.layout.dialog_vod_filter_layout, null, false, component);
    }

    /**
     * Wraps an existing view instead of inflating another copy of the layout.
     */
    public static DialogVodFilterLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The library picks the binding by layout ID and returns it as ViewDataBinding, hence the
     * cast.
     */
    @Deprecated
    public static DialogVodFilterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogVodFilterLayoutBinding) bind(component, view, R.layout.dialog_vod_filter_layout);
    }
}
