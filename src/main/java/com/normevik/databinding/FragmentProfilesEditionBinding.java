/*
 * Binding type for the fragment_profiles_edition layout, holding its single RecyclerView as a
 * final field. The inflate overloads reach ViewDataBinding.inflateInternal, and the bind overloads
 * reach ViewDataBinding.bind, both with R.layout.fragment_profiles_edition. The versions without a
 * component argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * component-taking versions.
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

public abstract class FragmentProfilesEditionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView profileContainerEdition;

  /**
   * _localFieldCount counts the observable fields the subclass tracks. The RecyclerView comes from
   * the subclass's mapped slots.
   */
  protected FragmentProfilesEditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView profileContainerEdition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileContainerEdition = profileContainerEdition;
  }

  @NonNull
  public static FragmentProfilesEditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root contributes only layout parameters and does not receive the
    // tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfilesEditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID chooses the implementation to build, which gives the result this type.
    return ViewDataBinding.<FragmentProfilesEditionBinding>inflateInternal(inflater, R.layout.fragment_profiles_edition, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfilesEditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfilesEditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller adds the root view to a hierarchy.
    return ViewDataBinding.<FragmentProfilesEditionBinding>inflateInternal(inflater, R.layout.fragment_profiles_edition, null, false, component);
  }

  @NonNull
  public static FragmentProfilesEditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfilesEditionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of this layout; the layout ID determines the binding created for
    // it.
    return (FragmentProfilesEditionBinding)bind(component, view, R.layout.fragment_profiles_edition);
  }
}
