/*
 * Gives typed entry points for the password_requirements_layout layout and exposes its three
 * requirement-dot ImageViews. The inflate overloads inflate R.layout.password_requirements_layout
 * via ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. Each overload
 * without a component argument forwards DataBindingUtil.getDefaultComponent() to its deprecated
 * twin. The dot fields are final and are filled once by the subclass constructor from the mapped
 * views.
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
 * Generated base for the password_requirements_layout layout; each public field is a view with an ID in that layout.
 */
public abstract class PasswordRequirementsLayoutBinding extends ViewDataBinding {
    /**
     * Like the other two dots, this is final and assigned once, from slot 1; the second dot comes
     * from slot 2 and the third from slot 3.
     */
    @NonNull
    public final android.widget.ImageView firstRequirementDot;
    @NonNull
    public final android.widget.ImageView secondRequirementDot;
    @NonNull
    public final android.widget.ImageView thirdRequirementDot;

    /**
     * Parameters come in first, second, third order, and the subclass passes bindings[1], [2] and
     * [3] in that same order, so the two must change together.
     */
    protected PasswordRequirementsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView firstRequirementDot, android.widget.ImageView secondRequirementDot, android.widget.ImageView thirdRequirementDot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRequirementDot = firstRequirementDot;
        this.secondRequirementDot = secondRequirementDot;
        this.thirdRequirementDot = thirdRequirementDot;
    }

    @NonNull
    public static PasswordRequirementsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters; the caller places the
        // returned view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PasswordRequirementsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PasswordRequirementsLayoutBinding>inflateInternal(inflater, R.layout.password_requirements_layout, root, attachToRoot, component);
    }

    @NonNull
    public static PasswordRequirementsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PasswordRequirementsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a root view that is not attached anywhere.
        return ViewDataBinding.<PasswordRequirementsLayoutBinding>inflateInternal(inflater, R.layout.password_requirements_layout, null, false, component);
    }

    public static PasswordRequirementsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PasswordRequirementsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout's ID; the cast narrows the result to
        // this type.
        return (PasswordRequirementsLayoutBinding) bind(component, view, R.layout.password_requirements_layout);
    }
}
