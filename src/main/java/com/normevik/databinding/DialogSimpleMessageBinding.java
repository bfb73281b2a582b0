/*
 * Gives typed access to the views of the dialog_simple_message layout, either by inflating that
 * layout or by wrapping a view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those pass
 * R.layout.dialog_simple_message to ViewDataBinding.inflateInternal or to the library's static
 * bind, so all six entry points reach the same two library calls. The seven view fields are filled
 * once, through the protected constructor, by the subclass that locates the views.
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
 * Generated base for the dialog_simple_message layout; each public field is a view with an ID in that layout.
 */
public abstract class DialogSimpleMessageBinding extends ViewDataBinding {
    /**
     * All seven view fields are final and assigned only in the constructor, so each keeps the view
     * it was given for the whole life of the binding.
     */
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.TextView message;
    @NonNull
    public final android.widget.Button negativeButton;
    @NonNull
    public final android.widget.Button positiveButton;

    /**
     * _localFieldCount goes to the superclass unchanged; DialogSimpleMessageBindingImpl passes 0
     * and supplies the views in slot order, for example slot 5 as message and slot 7 as
     * positiveButton.
     */
    protected DialogSimpleMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton closeButton, android.widget.ImageView icon, android.widget.TextView title, android.widget.TextView subtitle, android.widget.TextView message, android.widget.Button negativeButton, android.widget.Button positiveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;

    }

    /**
     * As with LayoutInflater.inflate, root only lends layout parameters when attachToRoot is
     * false; when it is true, the new view is also added to root.
     */
    @NonNull
    public static DialogSimpleMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both three- and four-argument inflate paths end here; component may be null, which is what
     * getDefaultComponent returns when no default has been set.
     */
    @NonNull
    @Deprecated
    public static DialogSimpleMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSimpleMessageBinding>inflateInternal(inflater, R.layout.dialog_simple_message, root, attachToRoot, component);
    }

    /**
     * No parent is given and nothing is attached, so the caller must add the returned root view to
     * a hierarchy itself.
     */
    @NonNull
    public static DialogSimpleMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSimpleMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogSimpleMessageBinding>inflateInternal(inflater, R.layout.dialog_simple_message, null, false, component);
    }

    /**
     * Wraps a view that was already inflated instead of inflating a new one.
     */
    public static DialogSimpleMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The library's bind returns a plain ViewDataBinding chosen by the layout ID, hence the cast
     * to this type.
     */
    @Deprecated
    public static DialogSimpleMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogSimpleMessageBinding) bind(component, view, R.layout.dialog_simple_message);
    }
}
