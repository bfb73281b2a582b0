/*
 * Gives typed access to three views of the holder_recording layout: the recordingImage ImageView
 * and the recordingTitle and recordingSubtitle TextViews. Every inflate overload ends in
 * inflateInternal with R.layout.holder_recording. Every bind overload ends in the base class's
 * bind with that id. Overloads lacking a component argument use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass maps the three views and passes them
 * to the protected constructor.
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

public abstract class HolderRecordingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView recordingImage;
    @NonNull
    public final android.widget.TextView recordingTitle;
    @NonNull
    public final android.widget.TextView recordingSubtitle;
  /**
   * Argument order is image, then title, then subtitle, and each is stored in the field of the
   * same name. _localFieldCount is forwarded to the base class as the observed-field count.
   */
  protected HolderRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView recordingImage, android.widget.TextView recordingTitle, android.widget.TextView recordingSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
        this.recordingImage = recordingImage;
        this.recordingTitle = recordingTitle;
        this.recordingSubtitle = recordingSubtitle;
  }

  @NonNull
  public static HolderRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a non-null root with attachToRoot false gives layout parameters from root without
    // attaching the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderRecordingBinding>inflateInternal(inflater, R.layout.holder_recording, root, attachToRoot, component);
  }

  @NonNull
  public static HolderRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the inflated root is left unattached and gets no
    // parent-derived layout parameters.
    return ViewDataBinding.<HolderRecordingBinding>inflateInternal(inflater, R.layout.holder_recording, null, false, component);
  }

  public static HolderRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderRecordingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from holder_recording. The base bind chooses the
    // binding by that layout id.
    return (HolderRecordingBinding)bind(component, view, R.layout.holder_recording);
  }
}
