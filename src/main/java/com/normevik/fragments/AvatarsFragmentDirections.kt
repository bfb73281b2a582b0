/*
 * Provides the navigation requests for the avatar selection screen. One move is its own, an
 * argument-free action back to the profile in settings. All the others forward to
 * SubsettingsDirections, so they behave the same as on the sibling settings screens. Callers use
 * the companion object, since the class itself cannot be created.
 */
package com.normevik.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.normevik.R
import com.normevik.SubsettingsDirections
import com.galnevex.common.domain.login.ProfileDomain

class AvatarsFragmentDirections private constructor() {
  public companion object {
    /**
     * ActionOnlyNavDirections carries an empty argument bundle, so the target receives nothing
     * through its arguments from this move.
     */
    public fun actionAvatarsFragmentToProfileInSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_avatarsFragment_to_profile_in_settings)

    /**
     * From here on, each factory simply returns the SubsettingsDirections result, so its action id
     * and bundle are set there.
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
     * profileEdition and profileCreate fall back to false, and profileToEdit must always be
     * supplied and non-null.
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
