/*
 * Gives typed access to the dialog_list_action layout: a RecyclerView, two text views, a title
 * LinearLayout, and the container LinearLayout. Callers inflate the layout through the inflate
 * overloads or wrap an inflated view with bind. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the ones that pass
 * R.layout.dialog_list_action to ViewDataBinding. All five fields are final and are set only by
 * the protected constructor.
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
 * Generated base for the dialog_list_action layout; each public field is a view with an ID in that layout.
 */
public abstract class DialogListActionBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView actionsRecycler;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.LinearLayout titleLayout;

    /**
     * The parameters run in alphabetical order, not layout order. container and titleLayout are
     * both LinearLayouts and description and title are both TextViews, so swapping either pair
     * still compiles.
     */
    protected DialogListActionBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView actionsRecycler, android.widget.LinearLayout container, android.widget.TextView description, android.widget.TextView title, android.widget.LinearLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionsRecycler = actionsRecycler;
        this.container = container;
        this.description = description;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static DialogListActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogListActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot through to inflateInternal; a true attachToRoot adds the
        // new tree to root.
        return ViewDataBinding.<DialogListActionBinding>inflateInternal(inflater, R.layout.dialog_list_action, root, attachToRoot, component);
    }

    @NonNull
    public static DialogListActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogListActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the caller places getRoot() in a
        // container.
        return ViewDataBinding.<DialogListActionBinding>inflateInternal(inflater, R.layout.dialog_list_action, null, false, component);
    }

    public static DialogListActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogListActionBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the three-argument bind inherited from ViewDataBinding; the cast expects a
        // view inflated from dialog_list_action.
        return (DialogListActionBinding) bind(component, view, R.layout.dialog_list_action);
    }
}
