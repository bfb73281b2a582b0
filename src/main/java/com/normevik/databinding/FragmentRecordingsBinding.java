/*
 * Declares the typed view references of the fragment_recordings layout and the static ways to get
 * one: inflate creates the views from the layout, and bind wraps views already inflated from it.
 * Each overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated twin, which hands the layout id to the ViewDataBinding helpers. A concrete subclass
 * fills the final fields once, in its constructor.
 */
package com.normevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.R;
import com.normevik.chromecast.CastButton;

public abstract class FragmentRecordingsBinding extends ViewDataBinding {
  @NonNull
  public final Button addRecordingButton;

  @NonNull
  public final TextView availableInfo;

  /**
   * A nested binding for an included layout rather than a view; the same holds for toolbar below.
   */
  @NonNull
  public final BackFromStoreBarBinding backFromStoreBar;

  @NonNull
  public final CastButton castButton;

  @NonNull
  public final Button deleteRecordingButton;

  /**
   * An inner ConstraintLayout with its own id, not the root view of the layout.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout layoutAvailable;

  @NonNull
  public final LinearLayout layoutUsed;

  @NonNull
  public final ImageButton recordingsRemoteControl;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Despite its name, this field holds a ProgressBar.
   */
  @NonNull
  public final ProgressBar sizeLayout;

  @NonNull
  public final TextView storageTitle;

  @NonNull
  public final ImageToolbarBinding toolbar;

  @NonNull
  public final TextView usedInfo;

  protected FragmentRecordingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addRecordingButton, TextView availableInfo, BackFromStoreBarBinding backFromStoreBar,
      CastButton castButton, Button deleteRecordingButton, ConstraintLayout layout,
      LinearLayout layoutAvailable, LinearLayout layoutUsed, ImageButton recordingsRemoteControl,
      RecyclerView recyclerView, ProgressBar sizeLayout, TextView storageTitle,
      ImageToolbarBinding toolbar, TextView usedInfo) {
    // _localFieldCount tells the base class how many observed fields to track; the subclass passes
    // 2, one per nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.addRecordingButton = addRecordingButton;
    this.availableInfo = availableInfo;
    this.backFromStoreBar = backFromStoreBar;
    this.castButton = castButton;
    this.deleteRecordingButton = deleteRecordingButton;
    this.layout = layout;
    this.layoutAvailable = layoutAvailable;
    this.layoutUsed = layoutUsed;
    this.recordingsRemoteControl = recordingsRemoteControl;
    this.recyclerView = recyclerView;
    this.sizeLayout = sizeLayout;
    this.storageTitle = storageTitle;
    this.toolbar = toolbar;
    this.usedInfo = usedInfo;
  }

  @NonNull
  public static FragmentRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the views from R.layout.fragment_recordings under root, attaching
    // them only when attachToRoot is true, and returns the binding built for that layout.
    return ViewDataBinding.<FragmentRecordingsBinding>inflateInternal(inflater, R.layout.fragment_recordings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecordingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the binding's root
    // view to a view tree itself.
    return ViewDataBinding.<FragmentRecordingsBinding>inflateInternal(inflater, R.layout.fragment_recordings, null, false, component);
  }

  public static FragmentRecordingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_recordings; the layout id lets the
    // helper build the matching binding.
    return (FragmentRecordingsBinding)bind(component, view, R.layout.fragment_recordings);
  }
}
