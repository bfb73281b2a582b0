/*
 * Binds the activity_webview layout to typed fields: the nested binding of the included
 * toolbar_back_button layout and a WebView. The static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_webview. That path creates the
 * concrete subclass, which supplies both fields through the protected constructor.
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
 * Generated base for the activity_webview layout; each public field is a view with an ID in that layout.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
    /**
     * A nested binding, not a View, so the toolbar's widgets are reached through its own fields,
     * and its rebinds are chained from this binding.
     */
    @NonNull
    public final ToolbarBackButtonBinding toolbarBackButton;
    /**
     * The platform android.webkit.WebView; loading pages and settings are left to callers.
     */
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * _localFieldCount counts the observable fields a subclass tracks; the implementation passes
     * 0.
     */
    protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarBackButtonBinding toolbarBackButton, android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBackButton = toolbarBackButton;
        this.webView = webView;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
    }

    /**
     * Binds a view already inflated from activity_webview instead of inflating again.
     */
    public static ActivityWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWebviewBinding) bind(component, view, R.layout.activity_webview);
    }
}
