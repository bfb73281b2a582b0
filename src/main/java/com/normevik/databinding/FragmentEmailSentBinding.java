/*
 * Declares the typed view holder for fragment_email_sent. It exposes six views found by ID plus
 * the binding of an included toolbar layout, all as final fields set once by the protected
 * constructor. The toolbar is held as its own ToolbarBackButtonBinding rather than as a view, so
 * callers reach its views through that object. Instances come from an inflate overload, with or
 * without a parent, or from binding to a view that was already inflated. Overloads without a
 * component supply the library default and pass the call on to the deprecated overloads, which do
 * the work.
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

public abstract class FragmentEmailSentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button continueButton;

  @NonNull
  public final android.widget.ImageView ivEmailSent;

  @NonNull
  public final android.widget.LinearLayout llTextsContainer;

  /**
   * Holds the binding of the included toolbar_back_button layout, which the library creates during
   * mapping and the subclass keeps in step with this binding.
   */
  @NonNull
  public final com.normevik.databinding.ToolbarBackButtonBinding toolbarBackButton;

  @NonNull
  public final android.widget.TextView tvCodeSentTitle;

  @NonNull
  public final android.widget.TextView tvEmailReview;

  @NonNull
  public final android.widget.TextView tvSendEmailAgain;

  /**
   * The seven arguments are positional and arrive already cast from the subclass's mapped array.
   * They are in alphabetical order, not slot order, so continueButton comes first here even though
   * it sits in slot 7.
   */
  protected FragmentEmailSentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button continueButton,
      android.widget.ImageView ivEmailSent,
      android.widget.LinearLayout llTextsContainer,
      com.normevik.databinding.ToolbarBackButtonBinding toolbarBackButton,
      android.widget.TextView tvCodeSentTitle,
      android.widget.TextView tvEmailReview,
      android.widget.TextView tvSendEmailAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.ivEmailSent = ivEmailSent;
    this.llTextsContainer = llTextsContainer;
    this.toolbarBackButton = toolbarBackButton;
    this.tvCodeSentTitle = tvCodeSentTitle;
    this.tvEmailReview = tvEmailReview;
    this.tvSendEmailAgain = tvSendEmailAgain;
  }

  @NonNull
  public static FragmentEmailSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmailSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated root is attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentEmailSentBinding>inflateInternal(inflater, R.layout.fragment_email_sent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmailSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmailSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and does not attach, so the caller adds the returned root to a view
    // tree.
    return ViewDataBinding.<FragmentEmailSentBinding>inflateInternal(inflater, R.layout.fragment_email_sent, null, false, component);
  }

  @NonNull
  public static FragmentEmailSentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmailSentBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be a root inflated from fragment_email_sent; the cast narrows the generic result
    // of bind.
    return (FragmentEmailSentBinding)bind(component, view, R.layout.fragment_email_sent);
  }
}
