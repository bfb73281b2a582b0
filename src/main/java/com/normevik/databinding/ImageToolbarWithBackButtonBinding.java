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
 * Generated base for the image_toolbar_with_back_button layout; each public field is a view with an ID in that layout.
 */
public abstract class ImageToolbarWithBackButtonBinding extends ViewDataBinding {

    protected ImageToolbarWithBackButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    @NonNull
    public static ImageToolbarWithBackButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageToolbarWithBackButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ImageToolbarWithBackButtonBinding>inflateInternal(inflater, R.layout.image_toolbar_with_back_button, root, attachToRoot, component);
    }

    @NonNull
    public static ImageToolbarWithBackButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageToolbarWithBackButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ImageToolbarWithBackButtonBinding>inflateInternal(inflater, R.layout.image_toolbar_with_back_button, null, false, component);
    }

    public static ImageToolbarWithBackButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageToolbarWithBackButtonBinding bind(@NonNull View view, @Nullable Object component) {
        return (ImageToolbarWithBackButtonBinding) bind(component, view, R.layout.image_toolbar_with_back_button);
    }
}
