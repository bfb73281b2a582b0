/*
 * Exposes two views of the holder_epg_programs layout, a HorizontalRecyclerView and an overlay
 * typed as plain View, plus static inflate and bind methods. The protected constructor fixes both
 * views in public final fields. Overloads without a component forward with DataBindingUtil's
 * default, and the others give R.layout.holder_epg_programs to ViewDataBinding.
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
import com.normevik.common.ui.HorizontalRecyclerView;

public abstract class HolderEpgProgramsBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalRecyclerView epgChannelPrograms;

  @NonNull
  public final View epgChannelProgramsOverlay;

  /**
   * The subclass supplies epgChannelPrograms from slot 1 and epgChannelProgramsOverlay from slot
   * 2, matching this parameter order.
   */
  protected HolderEpgProgramsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalRecyclerView epgChannelPrograms,
      View epgChannelProgramsOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epgChannelPrograms = epgChannelPrograms;
    this.epgChannelProgramsOverlay = epgChannelProgramsOverlay;
  }

  @NonNull
  public static HolderEpgProgramsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderEpgProgramsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal's result come back as this class without a
    // cast.
    return ViewDataBinding.<HolderEpgProgramsBinding>inflateInternal(inflater, R.layout.holder_epg_programs, root, attachToRoot, component);
  }

  @NonNull
  public static HolderEpgProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderEpgProgramsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderEpgProgramsBinding>inflateInternal(inflater, R.layout.holder_epg_programs, null, false, component);
  }

  public static HolderEpgProgramsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderEpgProgramsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should come from holder_epg_programs, since the binding found for that layout is
    // cast to this type.
    return (HolderEpgProgramsBinding)bind(component, view, R.layout.holder_epg_programs);
  }
}
