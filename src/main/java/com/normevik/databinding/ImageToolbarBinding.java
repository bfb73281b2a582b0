/*
 * Gives typed access to the image_toolbar layout through one final ImageView, toolbarLogo. The
 * inflate and bind overloads all go through ViewDataBinding with R.layout.image_toolbar, and those
 * without a component use DataBindingUtil.getDefaultComponent(). A subclass resolves toolbarLogo
 * and passes it to the protected constructor.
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
 * Generated base for the image_toolbar layout; each public field is a view with an ID in that layout.
 */
public abstract class ImageToolbarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView toolbarLogo;

    /**
     * The base constructor runs before toolbarLogo is assigned; the reference never changes
     * afterwards.
     */
    protected ImageToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView toolbarLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLogo = toolbarLogo;
    }

    @NonNull
    public static ImageToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument on inflateInternal sets the return type; root and attachToRoot pass
        // through unchanged.
        return ViewDataBinding.<ImageToolbarBinding>inflateInternal(inflater, R.layout.image_toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static ImageToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, no attach: the caller must add the returned root to a parent.
        return ViewDataBinding.<ImageToolbarBinding>inflateInternal(inflater, R.layout.image_toolbar, null, false, component);
    }

    public static ImageToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view from image_toolbar and downcasts it.
        return (ImageToolbarBinding) bind(component, view, R.layout.image_toolbar);
    }
}
