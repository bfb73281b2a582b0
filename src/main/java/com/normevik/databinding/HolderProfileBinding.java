/*
 * Gives typed access to the profileImage ImageView and the profileName TextView of the
 * holder_profile layout. Inflate overloads route to inflateInternal with R.layout.holder_profile,
 * and bind overloads route to the base bind with the same id. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent(). A concrete subclass maps both views and
 * passes them to the protected constructor in image-then-name order.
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

public abstract class HolderProfileBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView profileImage;
    @NonNull
    public final android.widget.TextView profileName;
  /**
   * Argument order matters: the ImageView comes first, then the TextView. Subclasses cast their
   * mapped slots in that order.
   */
  protected HolderProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView profileImage, android.widget.TextView profileName) {
    super(_bindingComponent, _root, _localFieldCount);
        this.profileImage = profileImage;
        this.profileName = profileName;
  }

  @NonNull
  public static HolderProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root with attachToRoot false gives layout parameters from root without adding the
    // view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderProfileBinding>inflateInternal(inflater, R.layout.holder_profile, root, attachToRoot, component);
  }

  @NonNull
  public static HolderProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the inflated root is not attached and keeps no parent-derived layout
    // parameters.
    return ViewDataBinding.<HolderProfileBinding>inflateInternal(inflater, R.layout.holder_profile, null, false, component);
  }

  public static HolderProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from holder_profile.
    return (HolderProfileBinding)bind(component, view, R.layout.holder_profile);
  }
}
