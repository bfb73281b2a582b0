/*
 * Gives typed access to the activity_recording layout: a RecyclerView and the nested back-button
 * toolbar binding. The inflate and bind overloads reach ViewDataBinding helpers keyed by
 * R.layout.activity_recording, with the short forms first adding
 * DataBindingUtil.getDefaultComponent().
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
 * Generated base for the activity_recording layout; each public field is a view with an ID in that layout.
 */
public abstract class ActivityRecordingBinding extends ViewDataBinding {
    /**
     * No adapter or layout manager is set in this class; a RecyclerView shows no items until both
     * are supplied.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recordingList;
    /**
     * Nested binding from an include, not a View.
     */
    @NonNull
    public final ToolbarBackButtonBinding toolbarBackButton;

    /**
     * Receives views the generated subclass already found and stores each once in a final field.
     */
    protected ActivityRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recordingList, ToolbarBackButtonBinding toolbarBackButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recordingList = recordingList;
        this.toolbarBackButton = toolbarBackButton;
    }

    @NonNull
    public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root, possibly null, only lends layout parameters.
        return ViewDataBinding.<ActivityRecordingBinding>inflateInternal(inflater, R.layout.activity_recording, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the returned tree is not attached anywhere.
        return ViewDataBinding.<ActivityRecordingBinding>inflateInternal(inflater, R.layout.activity_recording, null, false, component);
    }

    public static ActivityRecordingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecordingBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated tree of this layout; the cast narrows the return type.
        return (ActivityRecordingBinding) bind(component, view, R.layout.activity_recording);
    }
}
