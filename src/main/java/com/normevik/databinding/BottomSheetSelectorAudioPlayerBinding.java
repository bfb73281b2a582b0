/*
 * Exposes the close button, the two titles and the two RecyclerViews of the
 * bottom_sheet_selector_audio_player layout, with static factories that create or attach a binding
 * for it. Each inflate overload without a component argument adds the library's default component
 * and forwards to its deprecated counterpart. That counterpart calls
 * ViewDataBinding.inflateInternal with this layout's resource ID, and bind works the same way
 * through ViewDataBinding.bind. The public fields are final, so a binding stays tied to the views
 * it was built with, and no adapter is set on either list here.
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
 * Generated base for the bottom_sheet_selector_audio_player layout; each public field is a view with an ID in that layout.
 */
public abstract class BottomSheetSelectorAudioPlayerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final android.widget.TextView audioTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView audioList;
    @NonNull
    public final android.widget.TextView subtitlesTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView subtitlesList;

    /**
     * Subclasses must pass the views in this parameter order; if it ever differs from their slot
     * casts, a field gets the wrong view or the cast throws.
     */
    protected BottomSheetSelectorAudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton closeButton, android.widget.TextView audioTitle, androidx.recyclerview.widget.RecyclerView audioList, android.widget.TextView subtitlesTitle, androidx.recyclerview.widget.RecyclerView subtitlesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.audioTitle = audioTitle;
        this.audioList = audioList;
        this.subtitlesTitle = subtitlesTitle;
        this.subtitlesList = subtitlesList;
    }

    @NonNull
    public static BottomSheetSelectorAudioPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetSelectorAudioPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed through to inflateInternal unchanged; the non-deprecated
        // overloads always hand in the default component here.
        return ViewDataBinding.<BottomSheetSelectorAudioPlayerBinding>inflateInternal(inflater, R.layout.bottom_sheet_selector_audio_player, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetSelectorAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetSelectorAudioPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view has no container layout parameters until it is
        // added.
        return ViewDataBinding.<BottomSheetSelectorAudioPlayerBinding>inflateInternal(inflater, R.layout.bottom_sheet_selector_audio_player, null, false, component);
    }

    public static BottomSheetSelectorAudioPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetSelectorAudioPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of this layout, because the base lookup is keyed
        // by R.layout.bottom_sheet_selector_audio_player.
        return (BottomSheetSelectorAudioPlayerBinding) bind(component, view, R.layout.bottom_sheet_selector_audio_player);
    }
}
