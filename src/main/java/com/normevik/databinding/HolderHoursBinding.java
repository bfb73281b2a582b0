/*
 * Declares the hour-label binding: it holds one TextView in hourText. Static factories inflate
 * holder_hours or attach to a view already inflated from it. Overloads without a component use
 * DataBindingUtil's default component and forward to deprecated versions that call ViewDataBinding
 * with the layout id.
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

public abstract class HolderHoursBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor; the implementation passes slot 1 of its mapped array.
     */
    @NonNull
    public final android.widget.TextView hourText;
  protected HolderHoursBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView hourText) {
    super(_bindingComponent, _root, _localFieldCount);
        this.hourText = hourText;
  }

  @NonNull
  public static HolderHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root. Otherwise root, if not null, only
    // shapes the layout params.
    return ViewDataBinding.<HolderHoursBinding>inflateInternal(inflater, R.layout.holder_hours, root, attachToRoot, component);
  }

  @NonNull
  public static HolderHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Produces a detached view with no parent, for the caller to place.
    return ViewDataBinding.<HolderHoursBinding>inflateInternal(inflater, R.layout.holder_hours, null, false, component);
  }

  public static HolderHoursBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderHoursBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to come from holder_hours; the cast takes the library's result as this type.
    return (HolderHoursBinding)bind(component, view, R.layout.holder_hours);
  }
}
