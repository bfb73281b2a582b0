/*
 * Binding type for the fragment_search layout, exposing a nested EmptyContentBinding for an
 * included layout plus an input field and two RecyclerViews. Unlike the view fields, emptyContent
 * is itself a binding with its own views and rebind state. Inflate overloads go through
 * ViewDataBinding.inflateInternal and bind overloads through ViewDataBinding.bind, both with
 * R.layout.fragment_search. Overloads without a component argument supply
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

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final EmptyContentBinding emptyContent;
  @NonNull
  public final android.widget.EditText searchInput;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchResults;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchSuggestions;

  /**
   * The parameter order is the nested binding, the input, the results list and then the
   * suggestions list. Subclasses must pass their slots in this order whatever their slot numbers
   * are.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyContentBinding emptyContent,
      android.widget.EditText searchInput,
      androidx.recyclerview.widget.RecyclerView searchResults, androidx.recyclerview.widget.RecyclerView searchSuggestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContent = emptyContent;
    this.searchInput = searchInput;
    this.searchResults = searchResults;
    this.searchSuggestions = searchSuggestions;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means root only gives layout parameters to the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID chooses the implementation class, making the returned object this type.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the caller is responsible for adding the root view.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID decides what binding is built for view, so this works only on the root of
    // fragment_search.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
