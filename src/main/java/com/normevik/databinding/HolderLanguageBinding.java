/*
 * Declares the language-row binding: it holds a RadioButton in languageName. Static factories
 * inflate holder_language or bind a view already inflated from it. Overloads without a component
 * use DataBindingUtil's default component and forward to deprecated twins, which call
 * ViewDataBinding with the layout id.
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

public abstract class HolderLanguageBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and never reassigned; the type is RadioButton, not TextView.
     */
    @NonNull
    public final android.widget.RadioButton languageName;
  protected HolderLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RadioButton languageName) {
    super(_bindingComponent, _root, _localFieldCount);
        this.languageName = languageName;
  }

  @NonNull
  public static HolderLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row joins root. Otherwise a non-null root only supplies layout
    // params.
    return ViewDataBinding.<HolderLanguageBinding>inflateInternal(inflater, R.layout.holder_language, root, attachToRoot, component);
  }

  @NonNull
  public static HolderLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving placement to the caller.
    return ViewDataBinding.<HolderLanguageBinding>inflateInternal(inflater, R.layout.holder_language, null, false, component);
  }

  public static HolderLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from holder_language.
    return (HolderLanguageBinding)bind(component, view, R.layout.holder_language);
  }
}
