/*
 * Gives typed access to the title and time text views of the holder_upcoming_event layout. The
 * inflate and bind factories hand this layout id to the ViewDataBinding helpers, which return a
 * concrete subclass. That subclass passes both views to the protected constructor, and the
 * overloads without a component use DataBindingUtil's default.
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

public abstract class HolderUpcomingEventBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView eventTitle;
    @NonNull
    public final android.widget.TextView eventTime;
  /**
   * The views arrive in title, time order. The local field count goes to the base class, which
   * sizes its observable-field listeners by it.
   */
  protected HolderUpcomingEventBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView eventTitle, android.widget.TextView eventTime) {
    super(_bindingComponent, _root, _localFieldCount);
        this.eventTitle = eventTitle;
        this.eventTime = eventTime;
  }

  @NonNull
  public static HolderUpcomingEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderUpcomingEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderUpcomingEventBinding>inflateInternal(inflater, R.layout.holder_upcoming_event, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach; the returned root stays detached until placed in a
   * container.
   */
  @NonNull
  public static HolderUpcomingEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderUpcomingEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderUpcomingEventBinding>inflateInternal(inflater, R.layout.holder_upcoming_event, null, false, component);
  }

  public static HolderUpcomingEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderUpcomingEventBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderUpcomingEventBinding)bind(component, view, R.layout.holder_upcoming_event);
  }
}
