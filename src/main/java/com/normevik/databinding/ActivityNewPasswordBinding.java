/*
 * Holds typed references to the views of the activity_new_password layout: three password inputs,
 * each with its own TextInputLayout wrapper, a reset button, a WebView, two text labels, scroll
 * and constraint containers, and three nested bindings for included layouts. Every static inflate
 * and bind overload ends in a ViewDataBinding helper keyed by R.layout.activity_new_password. That
 * helper builds the concrete subclass and feeds the views it found into the protected constructor.
 * The non-deprecated overloads only add DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones.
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
 * Generated base for the activity_new_password layout; each public field is a view with an ID in that layout.
 */
public abstract class ActivityNewPasswordBinding extends ViewDataBinding {
    /**
     * No listener is set on this button here, so click handling has to be attached by whoever
     * holds the binding.
     */
    @NonNull
    public final android.widget.Button btResetPassword;
    @NonNull
    public final androidx.core.widget.NestedScrollView changePasswordLayout;
    @NonNull
    public final android.webkit.WebView changePasswordWebview;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintContainer;
    /**
     * Each input comes as two fields: the TextInputEditText holds the typed text, and the wrapping
     * TextInputLayout is where Material error and hint state are set.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etConfirmPassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout etConfirmPasswordLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etNewPassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout etNewPasswordLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etOldPassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout etOldPasswordLayout;
    /**
     * Plain FrameLayout that hosts the requirements include; it is a view in its own right,
     * separate from the requirementsLayout binding inside it.
     */
    @NonNull
    public final android.widget.FrameLayout requirementsContainer;
    /**
     * A nested binding, not a View: its views are reached through its own fields, and its root
     * sits inside requirementsContainer.
     */
    @NonNull
    public final PasswordRequirementsLayoutBinding requirementsLayout;
    /**
     * Both toolbar fields come from included layouts, so they are typed by their own binding
     * classes rather than by view types.
     */
    @NonNull
    public final ToolbarBinding titleToolbar;
    @NonNull
    public final ToolbarBackButtonBinding toolbarBackButton;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvWelcome;

    /**
     * Only subclasses call this, passing views already located in the inflated tree;
     * _localFieldCount tells the base class how many observable fields to track.
     */
    protected ActivityNewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btResetPassword, androidx.core.widget.NestedScrollView changePasswordLayout, android.webkit.WebView changePasswordWebview, androidx.constraintlayout.widget.ConstraintLayout constraintContainer, com.google.android.material.textfield.TextInputEditText etConfirmPassword, com.google.android.material.textfield.TextInputLayout etConfirmPasswordLayout, com.google.android.material.textfield.TextInputEditText etNewPassword, com.google.android.material.textfield.TextInputLayout etNewPasswordLayout, com.google.android.material.textfield.TextInputEditText etOldPassword, com.google.android.material.textfield.TextInputLayout etOldPasswordLayout, android.widget.FrameLayout requirementsContainer, PasswordRequirementsLayoutBinding requirementsLayout, ToolbarBinding titleToolbar, ToolbarBackButtonBinding toolbarBackButton, android.widget.TextView tvDescription, android.widget.TextView tvWelcome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btResetPassword = btResetPassword;
        this.changePasswordLayout = changePasswordLayout;
        this.changePasswordWebview = changePasswordWebview;
        this.constraintContainer = constraintContainer;
        this.etConfirmPassword = etConfirmPassword;
        this.etConfirmPasswordLayout = etConfirmPasswordLayout;
        this.etNewPassword = etNewPassword;
        this.etNewPasswordLayout = etNewPasswordLayout;
        this.etOldPassword = etOldPassword;
        this.etOldPasswordLayout = etOldPasswordLayout;
        this.requirementsContainer = requirementsContainer;
        this.requirementsLayout = requirementsLayout;
        this.titleToolbar = titleToolbar;
        this.toolbarBackButton = toolbarBackButton;
        this.tvDescription = tvDescription;
        this.tvWelcome = tvWelcome;
    }

    @NonNull
    public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one was set, and forwards to
        // the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the returned tree is
        // not added to it.
        return ViewDataBinding.<ActivityNewPasswordBinding>inflateInternal(inflater, R.layout.activity_new_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the root view comes back detached, with no layout
        // parameters taken from a container.
        return ViewDataBinding.<ActivityNewPasswordBinding>inflateInternal(inflater, R.layout.activity_new_password, null, false, component);
    }

    public static ActivityNewPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general ViewDataBinding result; the view should be the root of an
        // activity_new_password tree.
        return (ActivityNewPasswordBinding) bind(component, view, R.layout.activity_new_password);
    }
}
