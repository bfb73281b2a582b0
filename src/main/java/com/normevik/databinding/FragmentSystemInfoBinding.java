/*
 * Exposes the system info screen's event list and version text as typed fields and holds a
 * bindable AppResource whose setter the concrete subclass supplies. Its static factories inflate
 * fragment_system_info or bind an existing tree, using the default component unless a deprecated
 * overload passes one in.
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

public abstract class FragmentSystemInfoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView eventsList;

  @NonNull
  public final android.widget.TextView version;

  /**
   * Backing field for the appResource variable, announced under BR.appResource when the subclass
   * setter runs.
   */
  @Bindable
  protected AppResource mAppResource;

  /**
   * Arguments are positional; the subclass passes bindings entries in this order.
   */
  protected FragmentSystemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView eventsList,
      android.widget.TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventsList = eventsList;
    this.version = version;
  }

  /**
   * Abstract, so the subclass can set its dirty bit and schedule a rebind along with storing the
   * value.
   */
  public abstract void setAppResource(@Nullable AppResource appResource);

  @Nullable
  public AppResource getAppResource() {
    // Returns null until setAppResource has been called with a resource.
    return mAppResource;
  }

  @NonNull
  public static FragmentSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSystemInfoBinding>inflateInternal(inflater, R.layout.fragment_system_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSystemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSystemInfoBinding>inflateInternal(inflater, R.layout.fragment_system_info, null, false, component);
  }

  @NonNull
  public static FragmentSystemInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSystemInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_system_info; the cast narrows the
    // plain ViewDataBinding that bind returns.
    return (FragmentSystemInfoBinding)bind(component, view, R.layout.fragment_system_info);
  }
}
