/*
 * Gives typed access to the holder_vod layout through two final view fields, vodImage and
 * vodTitle. Both inflate paths and both bind paths go through ViewDataBinding with
 * R.layout.holder_vod and return this type. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class HolderVodBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView vodImage;
    @NonNull
    public final android.widget.TextView vodTitle;
  /**
   * The base constructor runs first with the local field count; after that, the two views a
   * subclass resolved are stored and never change.
   */
  protected HolderVodBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView vodImage, android.widget.TextView vodTitle) {
    super(_bindingComponent, _root, _localFieldCount);
        this.vodImage = vodImage;
        this.vodTitle = vodTitle;
  }

  @NonNull
  public static HolderVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so with a non-null root and true, the inflated tree is
    // already added to that root when this returns.
    return ViewDataBinding.<HolderVodBinding>inflateInternal(inflater, R.layout.holder_vod, root, attachToRoot, component);
  }

  @NonNull
  public static HolderVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: no parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.<HolderVodBinding>inflateInternal(inflater, R.layout.holder_vod, null, false, component);
  }

  public static HolderVodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderVodBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for an existing view, keyed on the holder_vod layout ID, then downcasts it.
    return (HolderVodBinding)bind(component, view, R.layout.holder_vod);
  }
}
