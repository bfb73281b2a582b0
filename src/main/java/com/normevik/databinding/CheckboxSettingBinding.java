/*
 * Exposes the two separators, the toggle button and the title of the checkbox_setting layout, with
 * static factories that inflate the layout or bind to an existing root. Overloads without a
 * component supply the library default and forward to deprecated overloads that call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.checkbox_setting. Fields
 * are final and filled once by the subclass constructor.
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
 * Generated base for the checkbox_setting layout; each public field is a view with an ID in that layout.
 */
public abstract class CheckboxSettingBinding extends ViewDataBinding {
    /**
     * Both separators are typed as plain View, so only generic View operations such as changing
     * visibility are available without a cast.
     */
    @NonNull
    public final android.view.View bottomSeparator;
    @NonNull
    public final android.view.View separator;
    /**
     * Typed as a toggle button, so its checked state is read and set through the CompoundButton
     * API.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatToggleButton settingSwitch;
    @NonNull
    public final android.widget.TextView settingTitle;

    /**
     * The parameter order, with bottomSeparator first, differs from the order in which
     * CheckboxSettingBindingImpl numbers its slots, so that class reorders them to match.
     */
    protected CheckboxSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View bottomSeparator, android.view.View separator, androidx.appcompat.widget.AppCompatToggleButton settingSwitch, android.widget.TextView settingTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSeparator = bottomSeparator;
        this.separator = separator;
        this.settingSwitch = settingSwitch;
        this.settingTitle = settingTitle;
    }

    @NonNull
    public static CheckboxSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters, and the caller adds the view
        // itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckboxSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CheckboxSettingBinding>inflateInternal(inflater, R.layout.checkbox_setting, root, attachToRoot, component);
    }

    @NonNull
    public static CheckboxSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckboxSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root gets no container layout parameters.
        return ViewDataBinding.<CheckboxSettingBinding>inflateInternal(inflater, R.layout.checkbox_setting, null, false, component);
    }

    public static CheckboxSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckboxSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is a checkbox_setting root, since the lookup is keyed by that
        // layout ID.
        return (CheckboxSettingBinding) bind(component, view, R.layout.checkbox_setting);
    }
}
