/*
 * Builds the single navigation action from the profile edition list to a profile's settings. It
 * packs two flags and the profile into a Bundle under lowercase keys; profile_to_edit is the same
 * key that ProfilePRFragment and ProfileTypesFragment read.
 */
package com.normevik.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.normevik.R
import com.galnevex.common.domain.login.ProfileDomain

class ProfilesEditionFragmentDirections private constructor() {
  /**
   * Unlike the selector's action, the profile has no default and can't be null, so every call must
   * pass one.
   */
  private data class ActionEditionToProfileInSettings(
    val profileEdition: Boolean = false,
    val profileCreate: Boolean = false,
    val profileToEdit: ProfileDomain
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_edition_to_profile_in_settings

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("profile_edition", this.profileEdition)
      result.putBoolean("profile_create", this.profileCreate)
      // Written as a Serializable, so the receiver reads it back with getSerializable and a cast.
      result.putSerializable("profile_to_edit", this.profileToEdit)
      return result
    }
  }

  public companion object {
    public fun actionEditionToProfileInSettings(profileEdition: Boolean = false,
        profileCreate: Boolean = false, profileToEdit: ProfileDomain): NavDirections =
        ActionEditionToProfileInSettings(profileEdition, profileCreate, profileToEdit)
  }
}
