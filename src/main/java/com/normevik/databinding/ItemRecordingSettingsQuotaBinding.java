/*
 * Gives callers a typed binding for the item_recording_settings_quota layout that exposes two
 * TextViews and a ProgressBar as final public fields. The subclass constructor passes the three
 * views in already cast, in the order available, progress, used, and each is assigned once.
 * Instances come from the inflate or bind overloads; the ones without a component argument add
 * DataBindingUtil's default component and delegate to the deprecated ones, which call
 * ViewDataBinding.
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

public abstract class ItemRecordingSettingsQuotaBinding extends ViewDataBinding {
    /**
     * Fixed at construction and non-null; this class only holds the view, and its text is set by
     * the caller.
     */
    @NonNull
    public final android.widget.TextView quotaAvailable;
    /**
     * This class sets no progress or max value; both are left to the caller.
     */
    @NonNull
    public final android.widget.ProgressBar quotaProgress;
    /**
     * Assigned once, from the third constructor argument.
     */
    @NonNull
    public final android.widget.TextView quotaUsed;
  protected ItemRecordingSettingsQuotaBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView quotaAvailable, android.widget.ProgressBar quotaProgress, android.widget.TextView quotaUsed) {
    // The superclass is built before the three view fields are assigned, so none of them can be
    // read during the super call.
    super(_bindingComponent, _root, _localFieldCount);
        this.quotaAvailable = quotaAvailable;
        this.quotaProgress = quotaProgress;
        this.quotaUsed = quotaUsed;
  }

  @NonNull
  public static ItemRecordingSettingsQuotaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A real parent with attachToRoot false keeps the layout's declared parameters, while the
    // caller decides when to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordingSettingsQuotaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecordingSettingsQuotaBinding>inflateInternal(inflater, R.layout.item_recording_settings_quota, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordingSettingsQuotaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordingSettingsQuotaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attachment, the root element's layout_ attributes are not applied.
    return ViewDataBinding.<ItemRecordingSettingsQuotaBinding>inflateInternal(inflater, R.layout.item_recording_settings_quota, null, false, component);
  }

  public static ItemRecordingSettingsQuotaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordingSettingsQuotaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_recording_settings_quota, since the result is cast to this
    // type.
    return (ItemRecordingSettingsQuotaBinding)bind(component, view, R.layout.item_recording_settings_quota);
  }
}
