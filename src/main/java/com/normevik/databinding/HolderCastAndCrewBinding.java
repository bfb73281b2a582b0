/*
 * Abstract binding for the holder_cast_and_crew layout. It exposes an image view and a text view
 * as final fields and provides static factories. Each overload without a component argument
 * supplies DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. The twin
 * does the work through ViewDataBinding.inflateInternal or bind, using this layout id.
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

public abstract class HolderCastAndCrewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView castImage;
    @NonNull
    public final android.widget.TextView castName;
  /**
   * Subclasses pass views already located in the inflated tree. _localFieldCount is the number of
   * observed fields, and the subclass in this package passes 0.
   */
  protected HolderCastAndCrewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView castImage, android.widget.TextView castName) {
    super(_bindingComponent, _root, _localFieldCount);
        this.castImage = castImage;
        this.castName = castName;
  }

  @NonNull
  public static HolderCastAndCrewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderCastAndCrewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root is used only
    // as the parent context.
    return ViewDataBinding.<HolderCastAndCrewBinding>inflateInternal(inflater, R.layout.holder_cast_and_crew, root, attachToRoot, component);
  }

  @NonNull
  public static HolderCastAndCrewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderCastAndCrewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view stays detached from any ViewGroup.
    return ViewDataBinding.<HolderCastAndCrewBinding>inflateInternal(inflater, R.layout.holder_cast_and_crew, null, false, component);
  }

  public static HolderCastAndCrewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderCastAndCrewBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an existing view against the holder_cast_and_crew layout
    // id, then narrows the result to this class.
    return (HolderCastAndCrewBinding)bind(component, view, R.layout.holder_cast_and_crew);
  }
}
