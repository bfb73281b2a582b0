/*
 * Gives typed access to a dialog layout's close button and RecyclerView, and builds that binding
 * either by inflating the layout or by binding a view that already exists. Each short inflate or
 * bind overload forwards to a variant that takes a binding component, supplying DataBindingUtil's
 * default component. Those variants pass R.layout.selector_custom_quality_player_dialog to
 * ViewDataBinding, and the library uses that layout ID to pick the implementation class it
 * creates.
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
 * Generated base for the selector_custom_quality_player_dialog layout; each public field is a view with an ID in that layout.
 */
public abstract class SelectorCustomQualityPlayerDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView qualityList;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * SelectorCustomQualityPlayerDialogBindingImpl passes 0. The two views arrive already cast
     * from the subclass's bindings array.
     */
    protected SelectorCustomQualityPlayerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton closeButton, androidx.recyclerview.widget.RecyclerView qualityList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.qualityList = qualityList;

    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is left
     * unattached. With true, the view is added to root.
     */
    @NonNull
    public static SelectorCustomQualityPlayerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is typed as Object, and ViewDataBinding.inflateInternal passes it through to
     * the binding it creates.
     */
    @NonNull
    @Deprecated
    public static SelectorCustomQualityPlayerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SelectorCustomQualityPlayerDialogBinding>inflateInternal(inflater, R.layout.selector_custom_quality_player_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static SelectorCustomQualityPlayerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root view gets no layout parameters
     * from a container.
     */
    @NonNull
    @Deprecated
    public static SelectorCustomQualityPlayerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SelectorCustomQualityPlayerDialogBinding>inflateInternal(inflater, R.layout.selector_custom_quality_player_dialog, null, false, component);
    }

    /**
     * The view should be the root of an inflated selector_custom_quality_player_dialog layout,
     * because the binding is created for that layout ID.
     */
    public static SelectorCustomQualityPlayerDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result of ViewDataBinding.bind is cast to this type, which holds because the layout ID
     * passed here selects this binding.
     */
    @Deprecated
    public static SelectorCustomQualityPlayerDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (SelectorCustomQualityPlayerDialogBinding) bind(component, view, R.layout.selector_custom_quality_player_dialog);
    }
}
