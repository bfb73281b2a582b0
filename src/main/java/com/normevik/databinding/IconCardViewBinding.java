/*
 * Gives typed access to the icon_card_view layout, which exposes no views by ID, so the class
 * keeps only what ViewDataBinding holds for the root. The inflate overloads end in inflateInternal
 * and the bind overloads in the base bind, both keyed on R.layout.icon_card_view. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
 * Generated base for the icon_card_view layout; each public field is a view with an ID in that layout.
 */
public abstract class IconCardViewBinding extends ViewDataBinding {

    /**
     * There is nothing to store beyond what the base constructor keeps.
     */
    protected IconCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    @NonNull
    public static IconCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component to the overload that inflates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IconCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot through unchanged to inflateInternal.
        return ViewDataBinding.<IconCardViewBinding>inflateInternal(inflater, R.layout.icon_card_view, root, attachToRoot, component);
    }

    @NonNull
    public static IconCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IconCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching.
        return ViewDataBinding.<IconCardViewBinding>inflateInternal(inflater, R.layout.icon_card_view, null, false, component);
    }

    public static IconCardViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IconCardViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Downcasts the base bind result for the icon_card_view layout ID.
        return (IconCardViewBinding) bind(component, view, R.layout.icon_card_view);
    }
}
