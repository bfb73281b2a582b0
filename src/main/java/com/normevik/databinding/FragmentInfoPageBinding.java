/*
 * Declares the typed binding for fragment_info_page, holding three TextViews (text, cast and
 * similarContentTitle) and the similarContentRecycler list. The inflate overloads inflate
 * R.layout.fragment_info_page through ViewDataBinding.inflateInternal, and the bind overloads
 * attach to an existing root. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants.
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

public abstract class FragmentInfoPageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cast;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView similarContentRecycler;

  @NonNull
  public final android.widget.TextView similarContentTitle;

  @NonNull
  public final android.widget.TextView text;

  /**
   * Parameters come in alphabetical order of field name (cast, similarContentRecycler,
   * similarContentTitle, text), and a subclass must pass its views in that order.
   */
  protected FragmentInfoPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cast,
      androidx.recyclerview.widget.RecyclerView similarContentRecycler,
      android.widget.TextView similarContentTitle,
      android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cast = cast;
    this.similarContentRecycler = similarContentRecycler;
    this.similarContentTitle = similarContentTitle;
    this.text = text;
  }

  @NonNull
  public static FragmentInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; the layout ID fixes which layout is inflated and which binding
    // type comes back.
    return ViewDataBinding.<FragmentInfoPageBinding>inflateInternal(inflater, R.layout.fragment_info_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInfoPageBinding>inflateInternal(inflater, R.layout.fragment_info_page, null, false, component);
  }

  @NonNull
  public static FragmentInfoPageBinding bind(@NonNull View view) {
    // Forwards the default component; the view must be the root of an inflated fragment_info_page
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInfoPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInfoPageBinding)bind(component, view, R.layout.fragment_info_page);
  }
}
