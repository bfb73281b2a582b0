/*
 * Abstract base for a binding of the recording_custom_card_view layout. It holds the card root
 * together with its image, title and status views. A concrete subclass passes the card first, then
 * the three child views, and the constructor stores each one in its final field. Inflate overloads
 * inflate R.layout.recording_custom_card_view through ViewDataBinding. Bind overloads wrap an
 * existing view, and the shorter forms supply DataBindingUtil's default component.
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
 * Generated base for the recording_custom_card_view layout; each public field is a view with an ID in that layout.
 */
public abstract class RecordingCustomCardViewBinding extends ViewDataBinding {
    /**
     * Set from the subclass's slot for R.id.recording_image.
     */
    @NonNull
    public final android.widget.ImageView recordingImage;
    @NonNull
    public final android.widget.TextView recordingTitle;
    /**
     * Set from the subclass's slot for R.id.recording_status; it is an ImageView like
     * recordingImage.
     */
    @NonNull
    public final android.widget.ImageView recordingStatus;
    /**
     * The layout's root view, taken from slot 0 rather than looked up by ID.
     */
    @NonNull
    public final androidx.cardview.widget.CardView recordingCard;

    /**
     * Parameter order is card, image, title, status, which differs from the order of the field
     * declarations; a subclass must follow the parameter order.
     */
    protected RecordingCustomCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView recordingCard, android.widget.ImageView recordingImage, android.widget.TextView recordingTitle, android.widget.ImageView recordingStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recordingImage = recordingImage;
        this.recordingTitle = recordingTitle;
        this.recordingStatus = recordingStatus;
        this.recordingCard = recordingCard;
    }

    @NonNull
    public static RecordingCustomCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecordingCustomCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches to root only when attachToRoot is true and returns the binding for the inflated
        // card.
        return ViewDataBinding.<RecordingCustomCardViewBinding>inflateInternal(inflater, R.layout.recording_custom_card_view, root, attachToRoot, component);
    }

    @NonNull
    public static RecordingCustomCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecordingCustomCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent leaves the view detached, with no layout params from a parent.
        return ViewDataBinding.<RecordingCustomCardViewBinding>inflateInternal(inflater, R.layout.recording_custom_card_view, null, false, component);
    }

    public static RecordingCustomCardViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecordingCustomCardViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Only a view inflated from recording_custom_card_view passes this cast.
        return (RecordingCustomCardViewBinding) bind(component, view, R.layout.recording_custom_card_view);
    }
}
