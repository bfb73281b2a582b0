/*
 * Builds the navigation requests that lead away from the account settings screen. Each request is
 * a NavDirections: an R.id action plus an argument Bundle that a NavController follows. Plain
 * moves use ActionOnlyNavDirections, which sends no arguments. The PIN-edition move uses a private
 * data class that packs a profile, a title, a PIN type and a new-PIN flag. Everything is reached
 * through the companion object, because the constructor is private.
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

class AccountSettingsFragmentDirections private constructor() {
  /**
   * Because this is a data class, two instances holding the same four values are equal and hash
   * alike. Its defaults match those of the public factory.
   */
  private data class ActionNavaccountSettingsToProfilePinEdition(
    val profileToEdit: ProfileDomain? = null,
    val profileTitle: String? = null,
    val profilePinType: PinOptionType = PinOptionType.PARENTAL_PIN,
    val isNewPin: Boolean = false
  ) : NavDirections {
    public override fun getArguments(): Bundle {
        // A fresh Bundle is built each time arguments is read, so editing the returned bundle
        // never alters this object.
        val result = Bundle()
        // The runtime type of ProfileDomain decides the branch, and Parcelable wins over
        // Serializable. If ProfileDomain is neither, profile_to_edit is left out of the bundle
        // altogether. A null profile is still written, as a null value.
        if (Parcelable::class.java.isAssignableFrom(ProfileDomain::class.java)) {
          result.putParcelable("profile_to_edit", this.profileToEdit as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProfileDomain::class.java)) {
          result.putSerializable("profile_to_edit", this.profileToEdit as Serializable?)
        }
        result.putString("profile_title", this.profileTitle)
        // The PIN type follows the same choice. This value is non-null, so the cast here never
        // produces null.
        if (Parcelable::class.java.isAssignableFrom(PinOptionType::class.java)) {
          result.putParcelable("profile_pin_type", this.profilePinType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PinOptionType::class.java)) {
          result.putSerializable("profile_pin_type", this.profilePinType as Serializable)
        }
        result.putBoolean("isNewPin", this.isNewPin)
        return result
      }

    public override fun getActionId(): Int =
      R.id.action_navaccount_settings_to_profile_pin_edition
  }

  public companion object {
    public fun actionToAudioConfig(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_audio_config)

    public fun actionFromAccountToParentalRating(): NavDirections =
        ActionOnlyNavDirections(R.id.action_from_account_to_parental_rating)

    public fun actionAccountSettingsToModifyPinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_settings_to_modifyPinFragment)

    public
    /**
     * Called with no arguments, it gives no profile, no title, PARENTAL_PIN and false. For
     * example, passing isNewPin = true changes only the isNewPin entry.
     */
    fun actionNavaccountSettingsToProfilePinEdition(profileToEdit: ProfileDomain? = null,
        profileTitle: String? = null, profilePinType: PinOptionType = PinOptionType.PARENTAL_PIN,
        isNewPin: Boolean = false): NavDirections = ActionNavaccountSettingsToProfilePinEdition(profileToEdit,
        profileTitle, profilePinType, isNewPin)

    public fun actionFromAccountToSystemInfo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_from_account_to_system_info)

    /**
     * From here on, each factory returns whatever SubsettingsDirections builds, so those action
     * ids and arguments are defined there.
     */
    public fun actionLanguage(): NavDirections = SubsettingsDirections.actionLanguage()

    public fun actionToSubscriptions(): NavDirections =
        SubsettingsDirections.actionToSubscriptions()

    public fun actionEnvironment(): NavDirections = SubsettingsDirections.actionEnvironment()

    public fun actionPlaybackOptions(): NavDirections =
        SubsettingsDirections.actionPlaybackOptions()

    public fun actionToDvrPadding(): NavDirections = SubsettingsDirections.actionToDvrPadding()

    public fun actionAccountSettings(): NavDirections = SubsettingsDirections.actionAccountSettings()

    public fun actionDevices(): NavDirections = SubsettingsDirections.actionDevices()

    public fun actionCompanionApp(): NavDirections = SubsettingsDirections.actionCompanionApp()

    public fun actionHelp(): NavDirections = SubsettingsDirections.actionHelp()

    public fun actionProfile(): NavDirections = SubsettingsDirections.actionProfile()

    public fun actionTermsAndConditions(): NavDirections =
        SubsettingsDirections.actionTermsAndConditions()

    /**
     * Unlike the PIN-edition factory, profileToEdit has no default and cannot be null.
     */
    public fun actionProfileCreate(profileEdition: Boolean = false, profileCreate: Boolean = false,
        profileToEdit: ProfileDomain):
        NavDirections = SubsettingsDirections.actionProfileCreate(profileEdition, profileCreate,
        profileToEdit)

    public fun actionFaq(): NavDirections = SubsettingsDirections.actionFaq()

    public fun actionFavouritesChannels(): NavDirections =
        SubsettingsDirections.actionFavouritesChannels()
  }
}
