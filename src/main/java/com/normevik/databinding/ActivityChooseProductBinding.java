/*
 * Declares the binding type for activity_choose_product. It exposes the products RecyclerView and
 * the binding of the included toolbar_back_button layout. The toolbar is reached through its own
 * binding object rather than through a view, so callers use the fields of toolbarBackButton to get
 * at its views. The static inflate and bind methods supply the layout ID and the default
 * component, and return the binding typed as this class.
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
 * Generated base for the activity_choose_product layout; each public field is a view with an ID in that layout.
 */
public abstract class ActivityChooseProductBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView productsContainer;
    /**
     * This is a nested binding. The subclass registers it as contained, so lifecycle, invalidation
     * and pending-binding calls reach it too.
     */
    @NonNull
    public final ToolbarBackButtonBinding toolbarBackButton;

    /**
     * Both arguments arrive already found and cast by the subclass constructor.
     */
    protected ActivityChooseProductBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView productsContainer, ToolbarBackButtonBinding toolbarBackButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productsContainer = productsContainer;
        this.toolbarBackButton = toolbarBackButton;
    }

    @NonNull
    public static ActivityChooseProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChooseProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout ID passed here decides which layout is inflated and which binding class is
        // built for it.
        return ViewDataBinding.<ActivityChooseProductBinding>inflateInternal(inflater, R.layout.activity_choose_product, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChooseProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChooseProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ActivityChooseProductBinding>inflateInternal(inflater, R.layout.activity_choose_product, null, false, component);
    }

    public static ActivityChooseProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChooseProductBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must have been inflated from
        // activity_choose_product.
        return (ActivityChooseProductBinding) bind(component, view, R.layout.activity_choose_product);
    }
}
