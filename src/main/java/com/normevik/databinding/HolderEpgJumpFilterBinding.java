/*
 * Holds the jumpTitle TextView of the holder_epg_jump_filter layout and offers static inflate and
 * bind entry points. Overloads without a component add DataBindingUtil's default one and delegate.
 * The deprecated ones hand R.layout.holder_epg_jump_filter to ViewDataBinding, which creates the
 * matching subclass and returns it cast to this type.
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

public abstract class HolderEpgJumpFilterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView jumpTitle;
  /**
   * jumpTitle is set once here and never reassigned, so it always refers to the view found when
   * the binding was built.
   */
  protected HolderEpgJumpFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView jumpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
        this.jumpTitle = jumpTitle;
  }

  @NonNull
  public static HolderEpgJumpFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderEpgJumpFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderEpgJumpFilterBinding>inflateInternal(inflater, R.layout.holder_epg_jump_filter, root, attachToRoot, component);
  }

  @NonNull
  public static HolderEpgJumpFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderEpgJumpFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a detached root that the caller must
    // add to a container.
    return ViewDataBinding.<HolderEpgJumpFilterBinding>inflateInternal(inflater, R.layout.holder_epg_jump_filter, null, false, component);
  }

  public static HolderEpgJumpFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderEpgJumpFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderEpgJumpFilterBinding)bind(component, view, R.layout.holder_epg_jump_filter);
  }
}
