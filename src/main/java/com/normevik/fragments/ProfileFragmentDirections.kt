/*
 * Builds navigation actions for the profile screen. Three private data classes carry a profile
 * (and, for PIN edition, a title, PIN type and new-PIN flag) and turn those fields into a Bundle
 * on request, while two routes that take no arguments use ActionOnlyNavDirections. The companion
 * functions are the only way to create these values and return them typed as NavDirections, which
 * hides the concrete classes. The remaining companion functions forward unchanged to
 * SubsettingsDirections. The argument keys written here must match what the receiving destination
 * reads.
 */
package com.normevik.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.normevik.R
import com.normevik.SubsettingsDirections
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.common.domain.settings.PinOptionType
import java.io.Serializable

class ProfileFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same four fields compare equal and share a hash code;
   * the defaults mirror those of the companion factory.
   */
  private data class ActionFromProfileToPinEdition(
    val profileToEdit: ProfileDomain,
    val profileTitle: String? = null,
    val profilePinType: PinOptionType = PinOptionType.PARENTAL_PIN,
    val isNewPin: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_from_profile_to_pin_edition

    /**
     * Builds a new Bundle from the field values on each call.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The test is made on the declared type, not the instance, so every call takes the same
      // branch. Parcelable is tried first, so a type implementing both interfaces is stored as
      // Parcelable, and the cast that follows cannot fail.
      if (Parcelable::class.java.isAssignableFrom(ProfileDomain::class.java)) {
        result.putParcelable("profile_to_edit", this.profileToEdit as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProfileDomain::class.java)) {
        result.putSerializable("profile_to_edit", this.profileToEdit as Serializable)
      } else {
        // Reached only when ProfileDomain implements neither interface; the exception then
        // propagates out of getArguments.
        throw UnsupportedOperationException(ProfileDomain::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A null title is still written, so profile_title is present in the Bundle with a null
      // value.
      result.putString("profile_title", this.profileTitle)
      // Unlike profile_to_edit, this has no throwing branch: if PinOptionType implemented neither
      // interface, profile_pin_type would be left out of the Bundle.
      if (Parcelable::class.java.isAssignableFrom(PinOptionType::class.java)) {
        result.putParcelable("profile_pin_type", this.profilePinType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PinOptionType::class.java)) {
        result.putSerializable("profile_pin_type", this.profilePinType as Serializable)
      }
      // Stored under the exact key isNewPin, which is the string readers must use.
      result.putBoolean("isNewPin", this.isNewPin)
      return result
    }
  }

  /**
   * Carries only the profile. Its Bundle holds one entry, profile_to_edit, written by the same
   * Parcelable-then-Serializable test as the PIN edition action.
   */
  private data class ActionFromProfileToProfileTypes(
    val profileToEdit: ProfileDomain
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_from_profile_to_profile_types

    override fun getArguments(): Bundle {
      val result = Bundle()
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

  /**
   * Has the same single-argument shape as ActionFromProfileToProfileTypes and differs only in the
   * action id it reports.
   */
  private data class ActionFromProfileToProfileAllowedContent(
    val profileToEdit: ProfileDomain
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_from_profile_to_profile_allowed_content

    override fun getArguments(): Bundle {
      val result = Bundle()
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

  companion object {
    /**
     * For example, actionFromProfileToPinEdition(p) yields a Bundle holding p, a null title,
     * PARENTAL_PIN and false.
     */
    public fun actionFromProfileToPinEdition(
      profileToEdit: ProfileDomain,
      profileTitle: String? = null,
      profilePinType: PinOptionType = PinOptionType.PARENTAL_PIN,
      isNewPin: Boolean = false
    ): NavDirections = ActionFromProfileToPinEdition(
      profileToEdit,
      profileTitle,
      profilePinType,
      isNewPin
    )

    public fun actionFromProfileToProfileTypes(profileToEdit: ProfileDomain): NavDirections =
        ActionFromProfileToProfileTypes(profileToEdit)

    public fun actionFromProfileToProfileAllowedContent(profileToEdit: ProfileDomain):
        NavDirections = ActionFromProfileToProfileAllowedContent(profileToEdit)

    /**
     * These two routes pass no arguments, so an ActionOnlyNavDirections holding just the action id
     * is enough, and its Bundle is empty.
     */
    public fun actionFromProfileToParentalRating(): NavDirections =
        ActionOnlyNavDirections(R.id.action_from_profile_to_parental_rating)

    public fun actionProfileInSettingsToAvatarsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_in_settings_to_avatarsFragment)

    /**
     * From here on, every factory forwards unchanged to SubsettingsDirections and behaves exactly
     * as the matching call there.
     */
    public fun actionLanguage(): NavDirections = SubsettingsDirections.actionLanguage()

    public fun actionToSubscriptions(): NavDirections = SubsettingsDirections.actionToSubscriptions()

    public fun actionEnvironment(): NavDirections = SubsettingsDirections.actionEnvironment()

    public fun actionPlaybackOptions(): NavDirections = SubsettingsDirections.actionPlaybackOptions()

    public fun actionToDvrPadding(): NavDirections = SubsettingsDirections.actionToDvrPadding()

    public fun actionAccountSettings(): NavDirections = SubsettingsDirections.actionAccountSettings()

    public fun actionDevices(): NavDirections = SubsettingsDirections.actionDevices()

    public fun actionCompanionApp(): NavDirections = SubsettingsDirections.actionCompanionApp()

    public fun actionHelp(): NavDirections = SubsettingsDirections.actionHelp()

    public fun actionProfile(): NavDirections = SubsettingsDirections.actionProfile()

    public fun actionTermsAndConditions(): NavDirections =
        SubsettingsDirections.actionTermsAndConditions()

    /**
     * profileToEdit must be passed by name when the two flags are left at their default of false.
     */
    public fun actionProfileCreate(profileEdition: Boolean = false, profileCreate: Boolean = false,
        profileToEdit: ProfileDomain): NavDirections =
        SubsettingsDirections.actionProfileCreate(profileEdition, profileCreate, profileToEdit)

    public fun actionFaq(): NavDirections = SubsettingsDirections.actionFaq()

    public fun actionFavouritesChannels(): NavDirections =
        SubsettingsDirections.actionFavouritesChannels()
  }
}
