/*
 * Abstract base for a binding of the selector_custom_audio_player_dialog layout. It holds a close
 * button plus two titled lists, an audio title with its RecyclerView and a subtitles title with
 * its RecyclerView. A concrete subclass finds these five views and passes them to the constructor,
 * and this class keeps them in final fields. Inflate overloads inflate
 * R.layout.selector_custom_audio_player_dialog through ViewDataBinding. Bind overloads wrap a view
 * that already exists, and forms without a component argument use DataBindingUtil's default
 * component.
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
 * Generated base for the selector_custom_audio_player_dialog layout; each public field is a view with an ID in that layout.
 */
public abstract class SelectorCustomAudioPlayerDialogBinding extends ViewDataBinding {
    /**
     * Set from the subclass's slot for the close button's ID.
     */
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final android.widget.TextView audioTitle;
    /**
     * The list paired with audioTitle; the subtitles pair follows as its own TextView and
     * RecyclerView.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView audioList;
    @NonNull
    public final android.widget.TextView subtitlesTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView subtitlesList;

    /**
     * Parameters must come in the order close button, audio title, audio list, subtitles title,
     * subtitles list, because each one is stored directly into the field of the same name.
     */
    protected SelectorCustomAudioPlayerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton closeButton, android.widget.TextView audioTitle, androidx.recyclerview.widget.RecyclerView audioList, android.widget.TextView subtitlesTitle, androidx.recyclerview.widget.RecyclerView subtitlesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.audioTitle = audioTitle;
        this.audioList = audioList;
        this.subtitlesTitle = subtitlesTitle;
        this.subtitlesList = subtitlesList;

    }

    @NonNull
    public static SelectorCustomAudioPlayerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectorCustomAudioPlayerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches to root only when attachToRoot is true; the returned binding wraps the inflated
        // root.
        return ViewDataBinding.<SelectorCustomAudioPlayerDialogBinding>inflateInternal(inflater, R.layout.selector_custom_audio_player_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static SelectorCustomAudioPlayerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectorCustomAudioPlayerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent leaves the view detached, with no layout params from a parent.
        return ViewDataBinding.<SelectorCustomAudioPlayerDialogBinding>inflateInternal(inflater, R.layout.selector_custom_audio_player_dialog, null, false, component);
    }

    public static SelectorCustomAudioPlayerDialogBinding bind(@NonNull View view) {
        // Uses the default component and forwards to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectorCustomAudioPlayerDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from selector_custom_audio_player_dialog.
        return (SelectorCustomAudioPlayerDialogBinding) bind(component, view, R.layout.selector_custom_audio_player_dialog);
    }
}
