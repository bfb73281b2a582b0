/*
 * Exposes the profile layout's avatar, name input and six buttons (types, allowed content, PIN,
 * parental rating, save and delete) as fields, and creates instances by inflating fragment_profile
 * or by wrapping a view inflated from it. Plain inflate and bind overloads supply
 * DataBindingUtil's default component and forward to deprecated ones, which call ViewDataBinding
 * with this layout's id.
 */
package com.normevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevik.R;

/**
 * Generated base for the fragment_profile layout; each public field is a view with an ID in that layout.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView profileAvatar;
    @NonNull
    public final android.widget.EditText profileName;
    @NonNull
    public final android.widget.Button profileTypes;
    @NonNull
    public final android.widget.Button profileAllowedContent;
    @NonNull
    public final android.widget.Button profilePin;
    @NonNull
    public final android.widget.Button profileParentalRating;
    @NonNull
    public final android.widget.Button profileSave;
    @NonNull
    public final android.widget.Button profileDelete;

    /**
     * A subclass must pass the eight views in this parameter order, matching its own binding
     * slots; because six share the Button type, swapping two of them would still compile but put
     * the wrong view in each field.
     */
    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView profileAvatar, android.widget.EditText profileName, android.widget.Button profileTypes, android.widget.Button profileAllowedContent, android.widget.Button profilePin, android.widget.Button profileParentalRating, android.widget.Button profileSave, android.widget.Button profileDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileAvatar = profileAvatar;
        this.profileName = profileName;
        this.profileTypes = profileTypes;
        this.profileAllowedContent = profileAllowedContent;
        this.profilePin = profilePin;
        this.profileParentalRating = profileParentalRating;
        this.profileSave = profileSave;
        this.profileDelete = profileDelete;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root; false with a non-null root only borrows its
        // layout parameters.
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the root view.
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
    }

    public static FragmentProfileBinding bind(@NonNull View view) {
        // Uses the same default component as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from fragment_profile.
        return (FragmentProfileBinding) bind(component, view, R.layout.fragment_profile);
    }
}
