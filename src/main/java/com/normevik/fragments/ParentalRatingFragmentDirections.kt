/*
 * Builds the NavDirections used to navigate away from the parental rating screen. Only the PIN
 * edition action has its own class, which holds its arguments and converts them into a Bundle when
 * asked. Every other factory returns the matching action from SubsettingsDirections, so those
 * routes and their arguments are defined there. The private constructor leaves the companion
 * factories as the only way to obtain directions.
 */
package com.normevik.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.normevik.R
import com.normevik.SubsettingsDirections
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.common.domain.settings.PinOptionType
import java.io.Serializable

class ParentalRatingFragmentDirections private constructor() {
  /**
   * These defaults match the factory's, so navigating with no arguments edits the parental PIN
   * with no profile given and marks it as not new.
   */
  private data class ActionProfilePinEdition(
    val profileToEdit: ProfileDomain? = null,
    val profileTitle: String? = null,
    val profilePinType: PinOptionType = PinOptionType.PARENTAL_PIN,
    val isNewPin: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int =
      R.id.action_profile_pin_edition

    /**
     * A new Bundle is built on every read. Its keys must match the argument names declared for the
     * destination of action_profile_pin_edition, because the receiving screen looks its values up
     * by these strings.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // ProfileDomain's class is tested at runtime to choose the Bundle method. If it is neither
        // Parcelable nor Serializable, the key is left out entirely, and a null profile is stored
        // as a null value under the key.
        if (Parcelable::class.java.isAssignableFrom(ProfileDomain::class.java)) {
          result.putParcelable("profile_to_edit", this.profileToEdit as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProfileDomain::class.java)) {
          result.putSerializable("profile_to_edit", this.profileToEdit as Serializable?)
        }
        result.putString("profile_title", this.profileTitle)
        // The pin type gets the same test, but it is never null, so its casts use the non-nullable
        // types.
        if (Parcelable::class.java.isAssignableFrom(PinOptionType::class.java)) {
          result.putParcelable("profile_pin_type", this.profilePinType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PinOptionType::class.java)) {
          result.putSerializable("profile_pin_type", this.profilePinType as Serializable)
        }
        // The key is written in a different style from the others and must stay exactly as it is
        // for the destination to read the flag.
        result.putBoolean("isNewPin", this.isNewPin)
        return result
      }
  }

  companion object {
    fun actionProfilePinEdition(
      profileToEdit: ProfileDomain? = null,
      profileTitle: String? = null,
      profilePinType: PinOptionType = PinOptionType.PARENTAL_PIN,
      isNewPin: Boolean = false
    ): NavDirections = ActionProfilePinEdition(
        profileToEdit = profileToEdit,
        profileTitle = profileTitle,
        profilePinType = profilePinType,
        isNewPin = isNewPin
    )

    /**
     * These factories delegate unchanged to SubsettingsDirections, so any change to those routes
     * applies here too.
     */
    fun actionLanguage(): NavDirections = SubsettingsDirections.actionLanguage()

    fun actionToSubscriptions(): NavDirections = SubsettingsDirections.actionToSubscriptions()

    fun actionEnvironment(): NavDirections = SubsettingsDirections.actionEnvironment()

    fun actionPlaybackOptions(): NavDirections = SubsettingsDirections.actionPlaybackOptions()

    fun actionToDvrPadding(): NavDirections = SubsettingsDirections.actionToDvrPadding()

    fun actionAccountSettings(): NavDirections = SubsettingsDirections.actionAccountSettings()

    fun actionDevices(): NavDirections = SubsettingsDirections.actionDevices()

    fun actionCompanionApp(): NavDirections = SubsettingsDirections.actionCompanionApp()

    fun actionHelp(): NavDirections = SubsettingsDirections.actionHelp()

    fun actionProfile(): NavDirections = SubsettingsDirections.actionProfile()

    fun actionTermsAndConditions(): NavDirections =
        SubsettingsDirections.actionTermsAndConditions()

    /**
     * profileToEdit has no default and must always be passed, while both flags default to false.
     */
    fun actionProfileCreate(
      profileEdition: Boolean = false,
      profileCreate: Boolean = false,
      profileToEdit: ProfileDomain
    ): NavDirections = SubsettingsDirections.actionProfileCreate(profileEdition, profileCreate,
        profileToEdit)

    fun actionFaq(): NavDirections = SubsettingsDirections.actionFaq()

    fun actionFavouritesChannels(): NavDirections = SubsettingsDirections.actionFavouritesChannels()
  }
}
