/*
 * Gives typed access to three views in the holder_asset_info layout, along with static factories:
 * a watch Button, a cast TextView and a synopsis TextView. The inflate overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those pass this layout's ID to ViewDataBinding.inflateInternal, and bind reaches
 * ViewDataBinding.bind for an existing tree. The fields are final, so each one refers to one view
 * for the life of the binding.
 */
package com.normevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevik.R;

public abstract class HolderAssetInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btWatch;

  @NonNull
  public final TextView infoCast;

  @NonNull
  public final TextView infoSynopsis;

  /**
   * Parameter order is button, cast, synopsis, so a subclass must pass the views in that order
   * whatever slots they came from.
   */
  protected HolderAssetInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btWatch,
      TextView infoCast,
      TextView infoSynopsis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btWatch = btWatch;
    this.infoCast = infoCast;
    this.infoSynopsis = infoSynopsis;
  }

  @NonNull
  public static HolderAssetInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderAssetInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and with attachToRoot true it also receives the
    // new tree.
    return ViewDataBinding.<HolderAssetInfoBinding>inflateInternal(inflater, R.layout.holder_asset_info, root, attachToRoot, component);
  }

  @NonNull
  public static HolderAssetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderAssetInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the result is detached for the caller to add.
    return ViewDataBinding.<HolderAssetInfoBinding>inflateInternal(inflater, R.layout.holder_asset_info, null, false, component);
  }

  public static HolderAssetInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderAssetInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type, because the binding is looked up by this layout's ID.
    return (HolderAssetInfoBinding)bind(component, view, R.layout.holder_asset_info);
  }
}
