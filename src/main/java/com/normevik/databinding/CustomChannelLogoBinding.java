/*
 * Exposes the letter text view and the logo image view of the custom_channel_logo layout, along
 * with static factories that inflate the layout or bind to an existing root. Overloads without a
 * component supply the library default and forward to deprecated overloads. Those pass
 * R.layout.custom_channel_logo to ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast
 * the result. Both fields are final and set once in the constructor.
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
 * Generated base for the custom_channel_logo layout; each public field is a view with an ID in that layout.
 */
public abstract class CustomChannelLogoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView channelLetter;
    @NonNull
    public final android.widget.ImageView channelLogo;

    /**
     * Subclasses pass channelLetter first and channelLogo second, cast from their slot array.
     */
    protected CustomChannelLogoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView channelLetter, android.widget.ImageView channelLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelLetter = channelLetter;
        this.channelLogo = channelLogo;
    }

    @NonNull
    public static CustomChannelLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters and the caller adds the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomChannelLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomChannelLogoBinding>inflateInternal(inflater, R.layout.custom_channel_logo, root, attachToRoot, component);
    }

    @NonNull
    public static CustomChannelLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomChannelLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent the root gets no container layout parameters until it is attached.
        return ViewDataBinding.<CustomChannelLogoBinding>inflateInternal(inflater, R.layout.custom_channel_logo, null, false, component);
    }

    public static CustomChannelLogoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomChannelLogoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is a custom_channel_logo root, since the base lookup uses that
        // layout ID.
        return (CustomChannelLogoBinding) bind(component, view, R.layout.custom_channel_logo);
    }
}
