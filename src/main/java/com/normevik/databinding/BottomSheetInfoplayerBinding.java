/*
 * Exposes the four text views of the bottom_sheet_infoplayer layout, along with static factories
 * that inflate that layout or attach a binding to an existing view. Each overload without a
 * component argument fills in the library's default component and forwards to its deprecated
 * counterpart. That counterpart passes this layout's resource ID to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The fields are final and set once in
 * the constructor, so a binding stays tied to the views it was built with.
 */
package com.normevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevik.R;

/**
 * Generated base for the bottom_sheet_infoplayer layout; each public field is a view with an ID in that layout.
 */
public abstract class BottomSheetInfoplayerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView infoTitle;
    @NonNull
    public final android.widget.TextView infoSubtitle;
    @NonNull
    public final android.widget.TextView infoSchedule;
    @NonNull
    public final android.widget.TextView infoDescription;

    /**
     * Only subclasses call this; they pass the views in the order they pull them from their slot
     * array, and _localFieldCount goes to the base class unchanged.
     */
    protected BottomSheetInfoplayerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView infoTitle, android.widget.TextView infoSubtitle, android.widget.TextView infoSchedule, android.widget.TextView infoDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoTitle = infoTitle;
        this.infoSubtitle = infoSubtitle;
        this.infoSchedule = infoSchedule;
        this.infoDescription = infoDescription;
    }

    @NonNull
    public static BottomSheetInfoplayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends its layout parameters and the caller must add
        // the returned view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetInfoplayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetInfoplayerBinding>inflateInternal(inflater, R.layout.bottom_sheet_infoplayer, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetInfoplayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetInfoplayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and does not attach, so the root view has no container layout parameters
        // until it is added somewhere.
        return ViewDataBinding.<BottomSheetInfoplayerBinding>inflateInternal(inflater, R.layout.bottom_sheet_infoplayer, null, false, component);
    }

    public static BottomSheetInfoplayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetInfoplayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a bottom_sheet_infoplayer layout, since the base
        // lookup is keyed by that layout ID.
        return (BottomSheetInfoplayerBinding) bind(component, view, R.layout.bottom_sheet_infoplayer);
    }
}
