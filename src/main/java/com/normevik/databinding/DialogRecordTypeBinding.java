/*
 * Exposes the five views with IDs in the dialog_record_type layout, a title and four buttons. It
 * offers static factories that inflate that layout or bind a tree already inflated from it.
 * Overloads without a component forward DataBindingUtil's default component to the deprecated
 * overloads. Those call ViewDataBinding.inflateInternal or bind with R.layout.dialog_record_type.
 * The subclass finds the views and gives them to the protected constructor, which sets the public
 * final fields once.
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
 * Generated base for the dialog_record_type layout; each public field is a view with an ID in that layout.
 */
public abstract class DialogRecordTypeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.Button btRecordProgram;
    @NonNull
    public final android.widget.Button btRecordSeries;
    @NonNull
    public final android.widget.Button btCancelRecording;
    @NonNull
    public final android.widget.Button btCancel;

    /**
     * Parameter order matches the subclass's slots 1 to 5. Slots 2 to 5 are all Buttons, so a
     * mix-up would compile and bind the wrong button.
     */
    protected DialogRecordTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title, android.widget.Button btRecordProgram, android.widget.Button btRecordSeries, android.widget.Button btCancelRecording, android.widget.Button btCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.btRecordProgram = btRecordProgram;
        this.btRecordSeries = btRecordSeries;
        this.btCancelRecording = btCancelRecording;
        this.btCancel = btCancel;
    }

    /**
     * The parent gives layout parameters, and attachToRoot decides whether the root is also added
     * to it.
     */
    @NonNull
    public static DialogRecordTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRecordTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogRecordTypeBinding>inflateInternal(inflater, R.layout.dialog_record_type, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRecordTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the root's layout_ attributes are not applied until it is placed in a
     * container.
     */
    @NonNull
    @Deprecated
    public static DialogRecordTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogRecordTypeBinding>inflateInternal(inflater, R.layout.dialog_record_type, null, false, component);
    }

    public static DialogRecordTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRecordTypeBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogRecordTypeBinding) bind(component, view, R.layout.dialog_record_type);
    }
}
