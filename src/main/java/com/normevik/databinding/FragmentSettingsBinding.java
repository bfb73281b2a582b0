/*
 * Exposes the settings screen's views as typed final fields and holds one bindable variable, an
 * AppResource, whose setter is left to the concrete subclass. The static factories inflate
 * fragment_settings or attach to an existing tree, using the default component unless a deprecated
 * overload passes one in. getAppResource returns the value last given to setAppResource, which may
 * be null.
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

import com.galnevex.common.domain.styles.AppResource;
import com.normevik.R;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnManageProfiles;

  @NonNull
  public final androidx.mediarouter.app.MediaRouteButton castButton;

  @NonNull
  public final android.widget.ImageButton fakeCastButton;

  @NonNull
  public final android.widget.Button logOutButton;

  @NonNull
  public final android.widget.TextView manageProfilesText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView profilesContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView settingsContainer;

  @NonNull
  public final android.widget.ImageButton settingsRemoteControl;

  @NonNull
  public final android.widget.ImageView toolbarLogo;

  @NonNull
  public final android.widget.TextView versionDisplay;

  @Bindable
  protected AppResource mAppResource;

  /**
   * Parameters are positional and must follow the field order, since the subclass passes bindings
   * entries in this sequence.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnManageProfiles,
      androidx.mediarouter.app.MediaRouteButton castButton,
      android.widget.ImageButton fakeCastButton,
      android.widget.Button logOutButton,
      android.widget.TextView manageProfilesText,
      androidx.recyclerview.widget.RecyclerView profilesContainer,
      androidx.recyclerview.widget.RecyclerView settingsContainer,
      android.widget.ImageButton settingsRemoteControl,
      android.widget.ImageView toolbarLogo,
      android.widget.TextView versionDisplay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnManageProfiles = btnManageProfiles;
    this.castButton = castButton;
    this.fakeCastButton = fakeCastButton;
    this.logOutButton = logOutButton;
    this.manageProfilesText = manageProfilesText;
    this.profilesContainer = profilesContainer;
    this.settingsContainer = settingsContainer;
    this.settingsRemoteControl = settingsRemoteControl;
    this.toolbarLogo = toolbarLogo;
    this.versionDisplay = versionDisplay;
  }

  /**
   * Abstract, so the subclass can set its dirty bit and schedule a rebind in addition to storing
   * the value.
   */
  public abstract void setAppResource(@Nullable AppResource appResource);

  /**
   * Reads the field directly, so it returns null until a resource has been set.
   */
  @Nullable
  public AppResource getAppResource() {
    return mAppResource;
  }

  /**
   * Uses the default component; root supplies layout parameters and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root-less variant, the same as passing null and false.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind helper returns a plain ViewDataBinding for fragment_settings, hence the cast.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
