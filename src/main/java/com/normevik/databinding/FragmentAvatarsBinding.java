/*
 * Holds the title text and list views of the avatars fragment layout and offers the static ways to
 * create or attach them. The short inflate overloads fill in DataBindingUtil's default component
 * and defer to the overloads marked deprecated, which pass R.layout.fragment_avatars to
 * ViewDataBinding.inflateInternal. bind resolves a binding for a view that already exists. A
 * subclass supplies both views once through the protected constructor, and the final fields keep
 * them for the binding's life.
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
 * Generated base for the fragment_avatars layout; each public field is a view with an ID in that layout.
 */
public abstract class FragmentAvatarsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView sectionTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sectionsRecycler;

    /**
     * Only subclasses call this; the title and list are stored once and never reassigned.
     */
    protected FragmentAvatarsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView sectionTitle, androidx.recyclerview.widget.RecyclerView sectionsRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionTitle = sectionTitle;
        this.sectionsRecycler = sectionsRecycler;
    }

    @NonNull
    public static FragmentAvatarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAvatarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout params for the new tree even when attachToRoot is false.
        return ViewDataBinding.<FragmentAvatarsBinding>inflateInternal(inflater, R.layout.fragment_avatars, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAvatarsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAvatarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent the new tree is detached, so the caller places the binding's root
        // itself.
        return ViewDataBinding.<FragmentAvatarsBinding>inflateInternal(inflater, R.layout.fragment_avatars, null, false, component);
    }

    public static FragmentAvatarsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAvatarsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of a fragment_avatars tree.
        return (FragmentAvatarsBinding) bind(component, view, R.layout.fragment_avatars);
    }
}
