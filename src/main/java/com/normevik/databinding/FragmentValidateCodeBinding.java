/*
 * Gives typed access to four views in the fragment_validate_code layout, along with static
 * factories: three EditText inputs and one Button. The inflate overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those pass this
 * layout's ID to ViewDataBinding.inflateInternal, and bind wraps an already inflated tree through
 * ViewDataBinding.bind. The fields are final, so each one refers to the same view for the life of
 * the binding.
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
 * Generated base for the fragment_validate_code layout; each public field is a view with an ID in that layout.
 */
public abstract class FragmentValidateCodeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText validateCodeInput;
    @NonNull
    public final android.widget.EditText newPasswordInput;
    @NonNull
    public final android.widget.EditText repeatPasswordInput;
    @NonNull
    public final android.widget.Button validateCodeButton;

    /**
     * Called by a subclass with the views it located. The base constructor runs first, and then
     * the four views are stored in the order the parameters list them.
     */
    protected FragmentValidateCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText validateCodeInput, android.widget.EditText newPasswordInput, android.widget.EditText repeatPasswordInput, android.widget.Button validateCodeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.validateCodeInput = validateCodeInput;
        this.newPasswordInput = newPasswordInput;
        this.repeatPasswordInput = repeatPasswordInput;
        this.validateCodeButton = validateCodeButton;
    }

    @NonNull
    public static FragmentValidateCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Callers that have no component get the default one and the same inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentValidateCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout parameters, and with attachToRoot true the tree is also
        // added to it.
        return ViewDataBinding.<FragmentValidateCodeBinding>inflateInternal(inflater, R.layout.fragment_validate_code, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentValidateCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentValidateCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree, so the caller places it.
        return ViewDataBinding.<FragmentValidateCodeBinding>inflateInternal(inflater, R.layout.fragment_validate_code, null, false, component);
    }

    public static FragmentValidateCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentValidateCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast matches because the binding is looked up by this layout's ID.
        return (FragmentValidateCodeBinding) bind(component, view, R.layout.fragment_validate_code);
    }
}
