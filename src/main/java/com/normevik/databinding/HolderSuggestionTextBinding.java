/*
 * Gives typed access to the single text view of the holder_suggestion_text layout. The static
 * factories inflate that layout or wrap an existing view through the ViewDataBinding helpers,
 * which return a concrete subclass. That subclass passes the text view to the protected
 * constructor, which keeps it in the public final field.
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

public abstract class HolderSuggestionTextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView suggestionText;
  protected HolderSuggestionTextBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView suggestionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.suggestionText = suggestionText;
  }

  @NonNull
  public static HolderSuggestionTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through as given; the three-argument overload supplies
   * DataBindingUtil's default, which may be null.
   */
  @NonNull
  @Deprecated
  public static HolderSuggestionTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderSuggestionTextBinding>inflateInternal(inflater, R.layout.holder_suggestion_text, root, attachToRoot, component);
  }

  @NonNull
  public static HolderSuggestionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderSuggestionTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HolderSuggestionTextBinding>inflateInternal(inflater, R.layout.holder_suggestion_text, null, false, component);
  }

  public static HolderSuggestionTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the base lookup yields this type for the holder_suggestion_text layout id, so
   * the view is expected to come from that layout.
   */
  @Deprecated
  public static HolderSuggestionTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderSuggestionTextBinding)bind(component, view, R.layout.holder_suggestion_text);
  }
}
