/*
 * Declares the three inputs of an item_subtitle_selector row as bindable fields with plain getters
 * and abstract setters: an AudioSelector, a selected flag and an OnSubtitleSelected listener. The
 * setters are abstract so the implementing class can mark a dirty flag and request a rebind
 * whenever it stores a value. The getters only return the last stored value. No views are exposed,
 * and the static inflate and bind overloads forward DataBindingUtil.getDefaultComponent() when no
 * component is given.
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
import com.normevik.adapters.SubtitleSelectorAdapter;

public abstract class ItemSubtitleSelectorBinding extends ViewDataBinding {
  /**
   * Its getLabel() becomes the row's text; when it is null, the text is set to null.
   */
  @Bindable
  protected AudioSelector mSubtitleSelected;

  /**
   * Sets the TextView's selected state and decides whether the ImageView is VISIBLE or INVISIBLE.
   */
  @Bindable
  protected boolean mSelected;

  /**
   * Receives mSubtitleSelected when the row root is clicked; a null value removes the click
   * handler.
   */
  @Bindable
  protected SubtitleSelectorAdapter.OnSubtitleSelected mListener;

  protected ItemSubtitleSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSubtitleSelected(@Nullable AudioSelector subtitleSelected);

  @Nullable
  public AudioSelector getSubtitleSelected() {
    return mSubtitleSelected;
  }

  public abstract void setSelected(boolean selected);

  /**
   * Returns false until setSelected is called, as for any unset boolean field.
   */
  public boolean getSelected() {
    return mSelected;
  }

  public abstract void setListener(@Nullable SubtitleSelectorAdapter.OnSubtitleSelected listener);

  @Nullable
  public SubtitleSelectorAdapter.OnSubtitleSelected getListener() {
    return mListener;
  }

  @NonNull
  public static ItemSubtitleSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubtitleSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubtitleSelectorBinding>inflateInternal(inflater, R.layout.item_subtitle_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubtitleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubtitleSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSubtitleSelectorBinding>inflateInternal(inflater, R.layout.item_subtitle_selector, null, false, component);
  }

  public static ItemSubtitleSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubtitleSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, so view should be the root of an item_subtitle_selector
    // tree.
    return (ItemSubtitleSelectorBinding)bind(component, view, R.layout.item_subtitle_selector);
  }
}
