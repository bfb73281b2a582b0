/*
 * Gives callers a typed binding for the item_recording_nested layout that exposes a title TextView
 * and a RecyclerView as final public fields. The subclass constructor hands both views in already
 * cast, and they are assigned once. The instance itself is created through the inflate or bind
 * overloads, where the plain forms supply DataBindingUtil's default component and delegate to the
 * deprecated ones that call ViewDataBinding.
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

public abstract class ItemRecordingNestedBinding extends ViewDataBinding {
    /**
     * Set once, from the view the subclass passes in; the annotation promises callers it is never
     * null.
     */
    @NonNull
    public final android.widget.TextView railTitle;
    /**
     * The RecyclerView starts with no adapter or layout manager from this class; the caller must
     * attach them before it shows rows.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView railItems;
  protected ItemRecordingNestedBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView railTitle, androidx.recyclerview.widget.RecyclerView railItems) {
    // The superclass is constructed first, and only then are the two view fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
        this.railTitle = railTitle;
        this.railItems = railItems;
  }

  @NonNull
  public static ItemRecordingNestedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A real parent with attachToRoot false gives railItems and railTitle correct layout
    // parameters in their enclosing row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordingNestedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecordingNestedBinding>inflateInternal(inflater, R.layout.item_recording_nested, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordingNestedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordingNestedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the layout parameters declared on the root element are not applied.
    return ViewDataBinding.<ItemRecordingNestedBinding>inflateInternal(inflater, R.layout.item_recording_nested, null, false, component);
  }

  public static ItemRecordingNestedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordingNestedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_recording_nested, since the result is cast to this type.
    return (ItemRecordingNestedBinding)bind(component, view, R.layout.item_recording_nested);
  }
}
