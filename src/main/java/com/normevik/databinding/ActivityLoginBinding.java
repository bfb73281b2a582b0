/*
 * Declares the typed view holder for the activity_login layout. Each public field is a view or
 * included binding handed in by a subclass constructor, and static inflate and bind factories
 * create instances. The factories without a component argument fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one. Those overloads pass
 * R.layout.activity_login to ViewDataBinding, which inflates or binds the layout and returns the
 * matching binding, cast to this type.
 */
package com.normevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.normevik.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    public final TextView accessISP;
    public final Button btLogin;
    public final Button btRegister;
    public final Button btSignUp;
    public final Button btnHaloLogin;
    public final ConstraintLayout constraintAreYouNew;
    public final ConstraintLayout constraintContainer;
    public final ConstraintLayout constraintWelcome;
    public final TextInputEditText etPassword;
    public final TextInputLayout etPasswordLayout;
    public final EditText etUser;
    public final LinearLayout loginHalo;
    public final NestedScrollView loginLayoutContainer;
    public final WebView loginWebview;
    /**
     * Holds the included toolbar layout's own binding rather than a View, so its views are reached
     * through that binding.
     */
    public final ToolbarBinding toolbar;
    public final TextView tvLoginForgot;
    public final TextView tvQuestionNewUser;
    public final TextView tvWelcome;
    public final TextView tvWelcomeDescription;
    public final TextView tvtextNewUser;

    /**
     * Receives views already located and cast by the subclass. obj is the binding component, and i
     * is the count of locally observed fields that ViewDataBinding allocates listeners for.
     */
    protected ActivityLoginBinding(Object obj, View root, int i, TextView accessISP, Button btLogin, Button btRegister, Button btSignUp, Button btnHaloLogin, ConstraintLayout constraintAreYouNew, ConstraintLayout constraintContainer, ConstraintLayout constraintWelcome, TextInputEditText etPassword, TextInputLayout etPasswordLayout, EditText etUser, LinearLayout loginHalo, NestedScrollView loginLayoutContainer, WebView loginWebview, ToolbarBinding toolbar, TextView tvLoginForgot, TextView tvQuestionNewUser, TextView tvWelcome, TextView tvWelcomeDescription, TextView tvtextNewUser) {
        super(obj, root, i);
        this.accessISP = accessISP;
        this.btLogin = btLogin;
        this.btRegister = btRegister;
        this.btSignUp = btSignUp;
        this.btnHaloLogin = btnHaloLogin;
        this.constraintAreYouNew = constraintAreYouNew;
        this.constraintContainer = constraintContainer;
        this.constraintWelcome = constraintWelcome;
        this.etPassword = etPassword;
        this.etPasswordLayout = etPasswordLayout;
        this.etUser = etUser;
        this.loginHalo = loginHalo;
        this.loginLayoutContainer = loginLayoutContainer;
        this.loginWebview = loginWebview;
        this.toolbar = toolbar;
        this.tvLoginForgot = tvLoginForgot;
        this.tvQuestionNewUser = tvQuestionNewUser;
        this.tvWelcome = tvWelcome;
        this.tvWelcomeDescription = tvWelcomeDescription;
        this.tvtextNewUser = tvtextNewUser;
    }

    /**
     * z is attachToParent. When true, the inflated root is added to parent; when false, parent is
     * used only to resolve the root's layout params.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        return inflate(inflater, parent, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z, Object component) {
        // inflateInternal inflates the activity_login layout under the given component and returns
        // the binding created for it.
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, parent, z, component);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent and attach false, the root comes back detached and without parent-derived
        // layout params.
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    /**
     * Binds a view tree that is already inflated, for example one set as an activity's content,
     * instead of inflating a new one.
     */
    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(View view, Object component) {
        // Calls ViewDataBinding's static bind(component, view, layoutId), which creates or returns
        // the binding for that root view.
        return (ActivityLoginBinding) bind(component, view, R.layout.activity_login);
    }
}
