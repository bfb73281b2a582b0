/*
 * Builds the single navigation action from settings to profile creation, putting an optional
 * profile and a section name into a Bundle. Unlike the profile selector's version of the same
 * action, it writes no profile_create flag.
 */
package com.normevik.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.normevik.R
import com.galnevex.common.domain.login.ProfileDomain

class SettingsFragmentDirections private constructor() {
  /**
   * Opens the sub-settings screen on its CREATE section; SubSettingsStartFragment reads the
   * profile under Profile_To_Edit.
   */
  private data class ActionSelectorToCreateProfile(
    val profile: ProfileDomain? = null,
    val settingsSection: String = "CREATE"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_selector_to_create_profile

    override fun getArguments(): Bundle {
      val result = Bundle()
      // A null profile is written as a null entry, so the reader must handle its absence.
      result.putSerializable("Profile_To_Edit", this.profile)
      result.putString("Settings_Section", this.settingsSection)
      return result
    }
  }

  public companion object {
    /**
     * With no arguments, this opens the CREATE section with no profile.
     */
    public fun actionSelectorToCreateProfile(profile: ProfileDomain? = null,
        settingsSection: String = "CREATE"): NavDirections =
        ActionSelectorToCreateProfile(profile, settingsSection)
  }
}
