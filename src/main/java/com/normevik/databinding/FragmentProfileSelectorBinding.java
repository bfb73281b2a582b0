/*
 * Binding type for the fragment_profile_selector layout, holding its manage-profiles Button and a
 * RecyclerView as final fields. Inflation goes through ViewDataBinding.inflateInternal and
 * attaching to an existing view goes through ViewDataBinding.bind, both keyed on
 * R.layout.fragment_profile_selector. The overloads that take no component fall back to
 * DataBindingUtil.getDefaultComponent() and then delegate to the component-taking variants.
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

public abstract class FragmentProfileSelectorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnManageProfiles;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView profileContainer;

  /**
   * The parameter order is the button first, then the RecyclerView. The subclass must follow this
   * order even though its slots number them the other way round.
   */
  protected FragmentProfileSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnManageProfiles,
      androidx.recyclerview.widget.RecyclerView profileContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnManageProfiles = btnManageProfiles;
    this.profileContainer = profileContainer;
  }

  @NonNull
  public static FragmentProfileSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID selects the implementation class to build, which makes the returned binding
    // this type.
    return ViewDataBinding.<FragmentProfileSelectorBinding>inflateInternal(inflater, R.layout.fragment_profile_selector, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment; the caller must place the returned root view into a
    // hierarchy.
    return ViewDataBinding.<FragmentProfileSelectorBinding>inflateInternal(inflater, R.layout.fragment_profile_selector, null, false, component);
  }

  @NonNull
  public static FragmentProfileSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only when view is the root of this layout, since the layout ID decides which binding
    // is built for it.
    return (FragmentProfileSelectorBinding)bind(component, view, R.layout.fragment_profile_selector);
  }
}
