/*
 * Declares the binding for item_audio_selector with three bindable values: the AudioSelector
 * shown, whether it is selected, and the OnAudioSelected listener. The setters are abstract so the
 * subclass can mark each value dirty and schedule a rebind, while the getters simply return the
 * stored field. Inflate and bind overloads end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_audio_selector, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

import com.galnevex.common.domain.explayer.AudioSelector;
import com.normevik.R;
import com.normevik.adapters.AudioSelectorAdapter;

public abstract class ItemAudioSelectorBinding extends ViewDataBinding {
  /**
   * Written only through setAudioSelected. It may be null, which leaves the row's label null.
   */
  @Bindable
  protected AudioSelector mAudioSelected;

  /**
   * Defaults to false until setSelected is called.
   */
  @Bindable
  protected boolean mSelected;

  /**
   * Null is allowed, and the row then has no click handler.
   */
  @Bindable
  protected AudioSelectorAdapter.OnAudioSelected mListener;

  protected ItemAudioSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must record the change and schedule a rebind rather than only assign the
   * field, or the views keep showing the old value.
   */
  public abstract void setAudioSelected(@Nullable AudioSelector audioSelected);

  @Nullable
  public AudioSelector getAudioSelected() {
    return mAudioSelected;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  public abstract void setListener(@Nullable AudioSelectorAdapter.OnAudioSelected listener);

  @Nullable
  public AudioSelectorAdapter.OnAudioSelected getListener() {
    return mListener;
  }

  @NonNull
  public static ItemAudioSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAudioSelectorBinding>inflateInternal(inflater, R.layout.item_audio_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAudioSelectorBinding>inflateInternal(inflater, R.layout.item_audio_selector, null, false, component);
  }

  public static ItemAudioSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAudioSelectorBinding)bind(component, view, R.layout.item_audio_selector);
  }
}
