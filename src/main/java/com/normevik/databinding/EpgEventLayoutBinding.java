/*
 * Gives typed access to the three ID-bearing views of epg_event_layout, a LinearLayout and two
 * TextViews for an event time and title. It also supplies the inflate and bind factories for that
 * layout. The short factories add the default binding component and delegate to their deprecated
 * overloads, which hand R.layout.epg_event_layout to ViewDataBinding. That call produces the
 * concrete subclass, whose constructor fills these fields once.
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
 * Generated base for the epg_event_layout layout; each public field is a view with an ID in that layout.
 */
public abstract class EpgEventLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout eventLayout;
    @NonNull
    public final android.widget.TextView eventTime;
    @NonNull
    public final android.widget.TextView eventTitle;

    /**
     * Fields are set in parameter order, so a subclass must pass layout, time and title in that
     * order, whatever their slots in the mapped array.
     */
    protected EpgEventLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout eventLayout, android.widget.TextView eventTime, android.widget.TextView eventTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventLayout = eventLayout;
        this.eventTime = eventTime;
        this.eventTitle = eventTitle;
    }

    @NonNull
    public static EpgEventLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new tree to root; false uses root, if given, only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EpgEventLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EpgEventLayoutBinding>inflateInternal(inflater, R.layout.epg_event_layout, root, attachToRoot, component);
    }

    @NonNull
    public static EpgEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EpgEventLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root is detached and has no parent layout
        // parameters.
        return ViewDataBinding.<EpgEventLayoutBinding>inflateInternal(inflater, R.layout.epg_event_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from epg_event_layout, using the default component, rather
     * than inflating a new tree.
     */
    public static EpgEventLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EpgEventLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (EpgEventLayoutBinding) bind(component, view, R.layout.epg_event_layout);
    }
}
