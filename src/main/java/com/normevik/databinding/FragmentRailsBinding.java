/*
 * Holds final references to the rails screen's RecyclerView and its three included bindings:
 * back-from-store bar, empty content and collapsing toolbar. It also offers static entry points
 * that create or attach such a binding. Inflate overloads end in ViewDataBinding.inflateInternal
 * with the fixed layout id, and bind overloads end in ViewDataBinding.bind with a cast to this
 * type. Overloads without a component supply DataBindingUtil.getDefaultComponent(); those that
 * take one are deprecated.
 */
package com.normevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.R;

public abstract class FragmentRailsBinding extends ViewDataBinding {
  /**
   * Three of the four fields are included bindings, whose inner views are reached through these
   * objects.
   */
  @NonNull
  public final BackFromStoreBarBinding backFromStoreBar;

  @NonNull
  public final EmptyContentBinding emptyContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarCollapsingBinding toolbarMenu;

  /**
   * The arguments are stored as given, so a subclass's order decides which object each field
   * holds.
   */
  protected FragmentRailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackFromStoreBarBinding backFromStoreBar, EmptyContentBinding emptyContent,
      RecyclerView recyclerView, ToolbarCollapsingBinding toolbarMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backFromStoreBar = backFromStoreBar;
    this.emptyContent = emptyContent;
    this.recyclerView = recyclerView;
    this.toolbarMenu = toolbarMenu;
  }

  @NonNull
  public static FragmentRailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, LayoutInflater applies no parent-derived layout params, and attachToRoot
    // has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRailsBinding>inflateInternal(inflater, R.layout.fragment_rails, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false: the returned view is detached.
    return ViewDataBinding.<FragmentRailsBinding>inflateInternal(inflater, R.layout.fragment_rails, null, false, component);
  }

  @NonNull
  public static FragmentRailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from this layout.
    return (FragmentRailsBinding)bind(component, view, R.layout.fragment_rails);
  }
}
