/*
 * Builds the navigation actions that leave the profile selector: two carry no arguments, and one
 * opens profile creation with a Bundle. The private data class writes its three fields into the
 * Bundle under fixed, case-sensitive keys, so the receiving screen must read exactly
 * Profile_To_Edit, Settings_Section and profile_create.
 */
package com.normevik.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.normevik.R
import com.galnevex.common.domain.login.ProfileDomain

/**
 * Never instantiated; callers use only the companion's factories.
 */
class ProfileSelectorFragmentDirections private constructor() {
  /**
   * Opens the sub-settings screen on its CREATE section, which creates profileToEdit.
   */
  private data class ActionSelectorToCreateProfile(
    val profileCreate: Boolean = false,
    val profileToEdit: ProfileDomain? = null,
    val settingsSection: String = "CREATE"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_selector_to_create_profile

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("profile_create", this.profileCreate)
      // A null profile is still written, as a null entry under this key.
      result.putSerializable("Profile_To_Edit", this.profileToEdit)
      result.putString("Settings_Section", this.settingsSection)
      return result
    }
  }

  public companion object {
    public fun actionSelectorToEdition(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selector_to_edition)

    public fun actionSelectorToMain(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selector_to_main)

    /**
     * The defaults match the data class, so a call with no arguments gives profile_create false,
     * no profile and section CREATE.
     */
    public fun actionSelectorToCreateProfile(profileCreate: Boolean = false,
        profileToEdit: ProfileDomain? = null, settingsSection: String = "CREATE"): NavDirections =
        ActionSelectorToCreateProfile(profileCreate, profileToEdit, settingsSection)
  }
}
