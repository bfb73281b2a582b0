/*
 * Abstract base for a binding of the player_episodes_layout layout that holds its close button and
 * seasons RecyclerView as final fields. Callers either inflate the layout through one of the
 * inflate overloads or wrap an existing view with bind. Every path funnels into ViewDataBinding,
 * which builds the concrete binding for R.layout.player_episodes_layout. The overloads without a
 * component argument pass DataBindingUtil's default component.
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
 * Generated base for the player_episodes_layout layout; each public field is a view with an ID in that layout.
 */
public abstract class PlayerEpisodesLayoutBinding extends ViewDataBinding {
    /**
     * Filled from the slot the subclass maps to R.id.close and never reassigned.
     */
    @NonNull
    public final android.widget.ImageButton close;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView playerSeasonsRecycler;

    /**
     * Receives views the subclass has already found, so the base does no lookup; _localFieldCount
     * is how many observable fields the subclass tracks.
     */
    protected PlayerEpisodesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton close, androidx.recyclerview.widget.RecyclerView playerSeasonsRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.playerSeasonsRecycler = playerSeasonsRecycler;
    }

    @NonNull
    public static PlayerEpisodesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlayerEpisodesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaching it only when attachToRoot is true, and returns
        // the binding for the inflated root view.
        return ViewDataBinding.<PlayerEpisodesLayoutBinding>inflateInternal(inflater, R.layout.player_episodes_layout, root, attachToRoot, component);
    }

    @NonNull
    public static PlayerEpisodesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlayerEpisodesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the inflated view comes back detached, and the parent's layout params
        // are not applied to it.
        return ViewDataBinding.<PlayerEpisodesLayoutBinding>inflateInternal(inflater, R.layout.player_episodes_layout, null, false, component);
    }

    public static PlayerEpisodesLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayerEpisodesLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a player_episodes_layout inflation.
        return (PlayerEpisodesLayoutBinding) bind(component, view, R.layout.player_episodes_layout);
    }
}
