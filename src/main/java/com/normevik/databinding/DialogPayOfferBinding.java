/*
 * Exposes the six views with IDs in the dialog_pay_offer layout and offers static factories that
 * inflate the layout or bind a tree already inflated from it. The root LinearLayout is one of
 * these views and is exposed as the background field. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones. Those hand R.layout.dialog_pay_offer
 * to ViewDataBinding.inflateInternal or bind. A subclass fills the fields through the protected
 * constructor, and the references never change afterward.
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
 * Generated base for the dialog_pay_offer layout; each public field is a view with an ID in that layout.
 */
public abstract class DialogPayOfferBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button acceptButton;
    /**
     * The subclass fills this from slot 0, so it is the layout's root view, the same view the
     * binding was created on.
     */
    @NonNull
    public final android.widget.LinearLayout background;
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final android.widget.Button termsAndConditionsButton;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.LinearLayout titleLayout;

    /**
     * Arguments follow the field names in alphabetical order, so the root LinearLayout comes
     * second and the title layout comes last.
     */
    protected DialogPayOfferBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button acceptButton, android.widget.LinearLayout background, android.widget.Button cancelButton, android.widget.Button termsAndConditionsButton, android.widget.TextView title, android.widget.LinearLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.background = background;
        this.cancelButton = cancelButton;
        this.termsAndConditionsButton = termsAndConditionsButton;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    /**
     * The parent gives the root its layout parameters; with attachToRoot true, the root is also
     * added to the parent.
     */
    @NonNull
    public static DialogPayOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPayOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPayOfferBinding>inflateInternal(inflater, R.layout.dialog_pay_offer, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPayOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not applied until it is placed
     * in a container.
     */
    @NonNull
    @Deprecated
    public static DialogPayOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogPayOfferBinding>inflateInternal(inflater, R.layout.dialog_pay_offer, null, false, component);
    }

    public static DialogPayOfferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPayOfferBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogPayOfferBinding) bind(component, view, R.layout.dialog_pay_offer);
    }
}
