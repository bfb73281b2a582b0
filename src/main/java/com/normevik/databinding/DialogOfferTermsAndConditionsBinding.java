/*
 * Holds the three views with IDs in the dialog_offer_terms_and_conditions layout, a close button
 * and two text views, and offers static factories that give a binding for it. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's resource ID. The bind
 * overloads wrap a view tree that has already been inflated. The shorter overloads pass
 * DataBindingUtil's default component to the deprecated ones. The concrete subclass finds the
 * views and passes them in through the protected constructor, after which the public final fields
 * never change.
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
 * Generated base for the dialog_offer_terms_and_conditions layout; each public field is a view with an ID in that layout.
 */
public abstract class DialogOfferTermsAndConditionsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView terms;

    /**
     * Stores views already found in the inflated tree; the subclass passes a local field count of
     * 0, so nothing in this binding is observed for changes.
     */
    protected DialogOfferTermsAndConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton closeButton, android.widget.TextView title, android.widget.TextView terms) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.title = title;
        this.terms = terms;

    }

    /**
     * With a parent and attachToRoot false, the parent only supplies layout parameters for the
     * root, and the caller adds the view to a container later.
     */
    @NonNull
    public static DialogOfferTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogOfferTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogOfferTermsAndConditionsBinding>inflateInternal(inflater, R.layout.dialog_offer_terms_and_conditions, root, attachToRoot, component);
    }

    @NonNull
    public static DialogOfferTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * container.
     */
    @NonNull
    @Deprecated
    public static DialogOfferTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogOfferTermsAndConditionsBinding>inflateInternal(inflater, R.layout.dialog_offer_terms_and_conditions, null, false, component);
    }

    public static DialogOfferTermsAndConditionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogOfferTermsAndConditionsBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogOfferTermsAndConditionsBinding) bind(component, view, R.layout.dialog_offer_terms_and_conditions);
    }
}
