/*
 * Gives typed access to the close button, title and upcoming_events list of the
 * dialog_upcoming_events_layout layout, by inflating it or by binding an existing view. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() down to the deprecated
 * overloads. Those call inflateInternal or the library's static bind with
 * R.layout.dialog_upcoming_events_layout. The subclass that finds the views sets the three final
 * fields once, through the protected constructor.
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
 * Generated base for the dialog_upcoming_events_layout layout; each public field is a view with an ID in that layout.
 */
public abstract class DialogUpcomingEventsLayoutBinding extends ViewDataBinding {
    /**
     * Final fields set only in the constructor, so each refers to the same view for as long as the
     * binding exists.
     */
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final android.widget.TextView title;
    /**
     * The list is exposed as a RecyclerView, so callers attach its adapter and layout manager
     * through this field.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView upcomingEvents;

    /**
     * Views come in slot order; DialogUpcomingEventsLayoutBindingImpl passes slot 3 as
     * upcomingEvents and 0 for _localFieldCount.
     */
    protected DialogUpcomingEventsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton closeButton, android.widget.TextView title, androidx.recyclerview.widget.RecyclerView upcomingEvents) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.title = title;
        this.upcomingEvents = upcomingEvents;

    }

    /**
     * root provides layout parameters; the new view is added to it only when attachToRoot is true.
     */
    @NonNull
    public static DialogUpcomingEventsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both inflate overloads that take a root reach this one; a null component is what
     * getDefaultComponent yields when none was set.
     */
    @NonNull
    @Deprecated
    public static DialogUpcomingEventsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogUpcomingEventsLayoutBinding>inflateInternal(inflater, R.layout.dialog_upcoming_events_layout, root, attachToRoot, component);
    }

    /**
     * No parent and no attachment, so the caller is responsible for adding the returned root view.
     */
    @NonNull
    public static DialogUpcomingEventsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUpcomingEventsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogUpcomingEventsLayoutBinding>inflateInternal(inflater, R.layout.dialog_upcoming_events_layout, null, false, component);
    }

    /**
     * Binds to an already inflated view rather than creating a new one.
     */
    public static DialogUpcomingEventsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The library returns a ViewDataBinding chosen by layout ID, which is cast to this type.
     */
    @Deprecated
    public static DialogUpcomingEventsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogUpcomingEventsLayoutBinding) bind(component, view, R.layout.dialog_upcoming_events_layout);
    }
}
