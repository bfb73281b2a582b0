/*
 * Gives typed access to the three text views of the dialog_tooltip layout, by inflating the layout
 * or by wrapping a view already inflated from it. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those pass
 * R.layout.dialog_tooltip to inflateInternal or to the library's static bind. The fields are set
 * once, through the protected constructor, by the subclass that finds the views.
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
 * Generated base for the dialog_tooltip layout; each public field is a view with an ID in that layout.
 */
public abstract class DialogTooltipBinding extends ViewDataBinding {
    /**
     * The fields are final and assigned only by the constructor, so title, channelName and
     * schedule each keep a single view for the binding's lifetime.
     */
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView channelName;
    @NonNull
    public final android.widget.TextView schedule;

    /**
     * Views arrive in slot order; DialogTooltipBindingImpl passes slot 2 as channelName and 0 as
     * _localFieldCount.
     */
    protected DialogTooltipBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title, android.widget.TextView channelName, android.widget.TextView schedule) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.channelName = channelName;
        this.schedule = schedule;

    }

    /**
     * With attachToRoot false, root only supplies layout parameters; with true, the inflated view
     * is added to root as well.
     */
    @NonNull
    public static DialogTooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path that takes a root ends here; component may be null when no default
     * component has been set.
     */
    @NonNull
    @Deprecated
    public static DialogTooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogTooltipBinding>inflateInternal(inflater, R.layout.dialog_tooltip, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must place the returned root view
     * in a hierarchy.
     */
    @NonNull
    public static DialogTooltipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogTooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogTooltipBinding>inflateInternal(inflater, R.layout.dialog_tooltip, null, false, component);
    }

    /**
     * Binds a view that already exists instead of inflating a new one.
     */
    public static DialogTooltipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The library hands back a ViewDataBinding picked by the layout ID, so the result is cast down
     * to this type.
     */
    @Deprecated
    public static DialogTooltipBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogTooltipBinding) bind(component, view, R.layout.dialog_tooltip);
    }
}
