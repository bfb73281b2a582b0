/*
 * Supplies the NavDirections for navigation actions out of the settings screen. Most factories
 * wrap a fixed action id in ActionOnlyNavDirections and pass no arguments. actionProfileCreate
 * instead returns a private data class that holds two flags and the profile to edit, and packs
 * them into a Bundle under fixed keys when navigation asks for its arguments. The constructor is
 * private, so callers go through the companion functions.
 */
package com.normevik

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galnevex.common.domain.login.ProfileDomain
import java.io.Serializable

class SubsettingsDirections private constructor() {
  /**
   * Being a data class, two instances built from equal arguments compare equal.
   */
  private data class ActionProfileCreate(
    public val profileEdition: Boolean = false,
    public val profileCreate: Boolean = false,
    public val profileToEdit: ProfileDomain
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_profile_create

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // These keys must match the argument names the destination reads.
      result.putBoolean("profile_edition", this.profileEdition)
      result.putBoolean("profile_create", this.profileCreate)
      // The profile's type is checked at run time: Parcelable is preferred and Serializable is the
      // fallback. With neither, getArguments throws, so the failure appears only when navigation
      // reads the arguments, not when the directions object is created.
      if (Parcelable::class.java.isAssignableFrom(ProfileDomain::class.java)) {
        result.putParcelable("profile_to_edit", this.profileToEdit as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProfileDomain::class.java)) {
        result.putSerializable("profile_to_edit", this.profileToEdit as Serializable)
      } else {
        throw UnsupportedOperationException(ProfileDomain::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public companion object {
    public fun actionLanguage(): NavDirections =
        ActionOnlyNavDirections(R.id.action_language)

    public fun actionToSubscriptions(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_subscriptions)

    public fun actionEnvironment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_environment)

    public fun actionPlaybackOptions(): NavDirections =
        ActionOnlyNavDirections(R.id.action_playback_options)

    public fun actionToDvrPadding(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_dvr_padding)

    public fun actionAccountSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_settings)

    public fun actionDevices(): NavDirections = ActionOnlyNavDirections(R.id.action_devices)

    public fun actionCompanionApp(): NavDirections =
        ActionOnlyNavDirections(R.id.action_companion_app)

    public fun actionHelp(): NavDirections = ActionOnlyNavDirections(R.id.action_help)

    public fun actionProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_profile)

    public fun actionTermsAndConditions(): NavDirections =
        ActionOnlyNavDirections(R.id.action_terms_and_conditions)

    /**
     * Both flags default to false, so actionProfileCreate(profileToEdit = p) yields a bundle
     * holding profile_edition = false, profile_create = false, and p under profile_to_edit.
     */
    public fun actionProfileCreate(
      profileEdition: Boolean = false,
      profileCreate: Boolean = false,
      profileToEdit: ProfileDomain,
    ): NavDirections = ActionProfileCreate(profileEdition, profileCreate, profileToEdit)

    public fun actionFaq(): NavDirections = ActionOnlyNavDirections(R.id.action_faq)

    public fun actionFavouritesChannels(): NavDirections =
        ActionOnlyNavDirections(R.id.action_favourites_channels)
  }
}
