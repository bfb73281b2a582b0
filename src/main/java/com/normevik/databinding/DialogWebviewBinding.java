/*
 * Gives typed access to the close button and the WebView of the dialog_webview layout, by
 * inflating the layout or by binding a view already inflated from it. The overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those pass
 * R.layout.dialog_webview to inflateInternal or to the library's static bind. The protected
 * constructor, called by the subclass that finds the views, sets the two final fields once.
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
 * Generated base for the dialog_webview layout; each public field is a view with an ID in that layout.
 */
public abstract class DialogWebviewBinding extends ViewDataBinding {
    /**
     * Final and assigned only in the constructor, so each field refers to one view for the
     * binding's life.
     */
    @NonNull
    public final android.widget.ImageButton closeButton;
    /**
     * The WebView is exposed directly, so page loading and settings go through this field.
     */
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * DialogWebviewBindingImpl passes slot 1 as closeButton, slot 2 as webView and 0 as
     * _localFieldCount.
     */
    protected DialogWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton closeButton, android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.webView = webView;

    }

    /**
     * root lends layout parameters; the view is also added to root only when attachToRoot is true.
     */
    @NonNull
    public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate overloads taking a root converge here; a null component is what getDefaultComponent
     * gives when none is set.
     */
    @NonNull
    @Deprecated
    public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogWebviewBinding>inflateInternal(inflater, R.layout.dialog_webview, root, attachToRoot, component);
    }

    /**
     * Nothing is attached and no parent is passed, so the caller must add the returned root view.
     */
    @NonNull
    public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogWebviewBinding>inflateInternal(inflater, R.layout.dialog_webview, null, false, component);
    }

    /**
     * Binds an already inflated view rather than inflating a new one.
     */
    public static DialogWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The library returns a ViewDataBinding selected by the layout ID, so it is cast to this type.
     */
    @Deprecated
    public static DialogWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogWebviewBinding) bind(component, view, R.layout.dialog_webview);
    }
}
