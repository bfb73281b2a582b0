/*
 * Gives typed access to the title, time and info button of video_event_layout, either by inflating
 * that layout or by binding a view tree inflated from it. Each inflate and bind overload ends in a
 * ViewDataBinding helper called with R.layout.video_event_layout, and that helper builds the
 * concrete subclass that sets the three final fields. Overloads without a component argument use
 * DataBindingUtil's default component.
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
 * Generated base for the video_event_layout layout; each public field is a view with an ID in that layout.
 */
public abstract class VideoEventLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView eventTitle;
    @NonNull
    public final android.widget.TextView eventTime;
    @NonNull
    public final android.widget.ImageButton eventInfo;

    /**
     * A subclass must pass the title, time and info views in this order. Swapping the two
     * TextViews would still compile, but each text would then show in the other's view.
     */
    protected VideoEventLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView eventTitle, android.widget.TextView eventTime, android.widget.ImageButton eventInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventTitle = eventTitle;
        this.eventTime = eventTime;
        this.eventInfo = eventInfo;

    }

    /**
     * With attachToRoot false, root only lends its layout parameters, and the caller must add the
     * view itself.
     */
    @NonNull
    public static VideoEventLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoEventLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoEventLayoutBinding>inflateInternal(inflater, R.layout.video_event_layout, root, attachToRoot, component);
    }

    @NonNull
    public static VideoEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoEventLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VideoEventLayoutBinding>inflateInternal(inflater, R.layout.video_event_layout, null, false, component);
    }

    /**
     * Expects the root of a tree inflated from video_event_layout.
     */
    public static VideoEventLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoEventLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (VideoEventLayoutBinding) bind(component, view, R.layout.video_event_layout);
    }
}
