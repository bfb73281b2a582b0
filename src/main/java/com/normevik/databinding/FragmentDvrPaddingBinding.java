/*
 * Declares the typed view holder for fragment_dvr_padding. It exposes the RecyclerView found by ID
 * and holds one layout variable, an AppResource. The setter is abstract so that the concrete
 * subclass can flag the change and request a rebind, while the getter only returns the stored
 * field. Inflate and bind overloads without a component supply the library default and pass the
 * call on to the deprecated overloads, which work against R.layout.fragment_dvr_padding.
 */
package com.normevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnevex.common.domain.styles.AppResource;
import com.normevik.R;

public abstract class FragmentDvrPaddingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView dvrPaddingRecycler;

  @Bindable
  protected AppResource mAppResource;

  protected FragmentDvrPaddingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView dvrPaddingRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dvrPaddingRecycler = dvrPaddingRecycler;
  }

  /**
   * Implementations store the value, which may be null, and schedule a rebind.
   */
  public abstract void setAppResource(@Nullable AppResource appResource);

  @Nullable
  public AppResource getAppResource() {
    return mAppResource;
  }

  @NonNull
  public static FragmentDvrPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDvrPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated root is attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentDvrPaddingBinding>inflateInternal(inflater, R.layout.fragment_dvr_padding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDvrPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDvrPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDvrPaddingBinding>inflateInternal(inflater, R.layout.fragment_dvr_padding, null, false, component);
  }

  @NonNull
  public static FragmentDvrPaddingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDvrPaddingBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be a root that was inflated from fragment_dvr_padding; the cast narrows the
    // generic result.
    return (FragmentDvrPaddingBinding)bind(component, view, R.layout.fragment_dvr_padding);
  }
}
