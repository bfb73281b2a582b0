/*
 * Exposes the Button of the item_recordings_delete_all_button layout as the final field
 * deleteAllButton, and offers static ways to obtain the binding. The inflate overloads build a new
 * view tree from that layout, while the bind overloads wrap a tree that is already inflated. Each
 * overload without a component argument forwards DataBindingUtil.getDefaultComponent() to its
 * counterpart that takes one. A concrete subclass supplies the Button through the protected
 * constructor.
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

public abstract class ItemRecordingsDeleteAllButtonBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button deleteAllButton;
  /**
   * _localFieldCount is passed straight to ViewDataBinding; the implementing class passes 0
   * because it observes no fields.
   */
  protected ItemRecordingsDeleteAllButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button deleteAllButton) {
    super(_bindingComponent, _root, _localFieldCount);
        this.deleteAllButton = deleteAllButton;
  }

  @NonNull
  public static ItemRecordingsDeleteAllButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordingsDeleteAllButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root stays unattached.
    return ViewDataBinding.<ItemRecordingsDeleteAllButtonBinding>inflateInternal(inflater, R.layout.item_recordings_delete_all_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordingsDeleteAllButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordingsDeleteAllButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRecordingsDeleteAllButtonBinding>inflateInternal(inflater, R.layout.item_recordings_delete_all_button, null, false, component);
  }

  public static ItemRecordingsDeleteAllButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordingsDeleteAllButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, so view should be the root of a tree
    // inflated from this layout.
    return (ItemRecordingsDeleteAllButtonBinding)bind(component, view, R.layout.item_recordings_delete_all_button);
  }
}
