/*
 * Exposes the image and name views of the cast_custom_card_view layout, with static factories that
 * inflate the layout or bind an existing view of it. Overloads without a component supply the
 * library's default and forward to deprecated overloads, which pass R.layout.cast_custom_card_view
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind. Both fields are final and set once
 * by the subclass constructor.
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
 * Generated base for the cast_custom_card_view layout; each public field is a view with an ID in that layout.
 */
public abstract class CastCustomCardViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView castImage;
    @NonNull
    public final android.widget.TextView castName;

    /**
     * The subclass supplies castImage and castName in this order, cast from its slot array.
     */
    protected CastCustomCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView castImage, android.widget.TextView castName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.castImage = castImage;
        this.castName = castName;

    }

    @NonNull
    public static CastCustomCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters, which suits views the caller
        // adds itself, such as list rows.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CastCustomCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CastCustomCardViewBinding>inflateInternal(inflater, R.layout.cast_custom_card_view, root, attachToRoot, component);
    }

    @NonNull
    public static CastCustomCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CastCustomCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent the root gets no container layout parameters until it is added.
        return ViewDataBinding.<CastCustomCardViewBinding>inflateInternal(inflater, R.layout.cast_custom_card_view, null, false, component);
    }

    public static CastCustomCardViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CastCustomCardViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is a cast_custom_card_view root, since the lookup is keyed by that
        // layout ID.
        return (CastCustomCardViewBinding) bind(component, view, R.layout.cast_custom_card_view);
    }
}
