/*
 * Declares the typed holder for the activity_login_provider layout, exposing its toolbar container
 * and WebView, with static inflate and bind factories. The overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated ones, which pass the layout
 * id to ViewDataBinding.
 */
package com.normevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevik.R;

public abstract class ActivityLoginProviderBinding extends ViewDataBinding {
    public final ConstraintLayout toolbarLayout;
    public final WebView webView;

    /**
     * Takes the views found by the subclass; i is the count of locally observed fields, which this
     * layout's Impl sets to 0.
     */
    protected ActivityLoginProviderBinding(Object obj, View root, int i, ConstraintLayout toolbarLayout, WebView webView) {
        super(obj, root, i);
        this.toolbarLayout = toolbarLayout;
        this.webView = webView;
    }

    /**
     * z is attachToParent and is forwarded unchanged to the inflater.
     */
    public static ActivityLoginProviderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        return inflate(inflater, parent, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginProviderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z, Object component) {
        return (ActivityLoginProviderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_provider, parent, z, component);
    }

    public static ActivityLoginProviderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginProviderBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attach, so the root comes back detached.
        return (ActivityLoginProviderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_provider, null, false, component);
    }

    public static ActivityLoginProviderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginProviderBinding bind(View view, Object component) {
        // Binds an existing root view of this layout rather than inflating a new one.
        return (ActivityLoginProviderBinding) bind(component, view, R.layout.activity_login_provider);
    }
}
