/*
 * Gives the device detail screen its navigation requests as NavDirections for a NavController. It
 * declares no moves of its own: each factory forwards unchanged to SubsettingsDirections, so this
 * screen reaches the same settings targets as its siblings. Access is only through the companion
 * object, because the constructor is private.
 */
package com.normevik.fragments

import androidx.navigation.NavDirections
import com.normevik.SubsettingsDirections
import com.galnevex.common.domain.login.ProfileDomain

class DevicesDetailFragmentDirections private constructor() {
  public companion object {
    /**
     * These results come straight from SubsettingsDirections, so their ids and bundles are defined
     * there and not here.
     */
    public fun actionLanguage(): NavDirections = SubsettingsDirections.actionLanguage()

    public fun actionToSubscriptions(): NavDirections =
        SubsettingsDirections.actionToSubscriptions()

    public fun actionEnvironment(): NavDirections = SubsettingsDirections.actionEnvironment()

    public fun actionPlaybackOptions(): NavDirections =
        SubsettingsDirections.actionPlaybackOptions()

    public fun actionToDvrPadding(): NavDirections = SubsettingsDirections.actionToDvrPadding()

    public fun actionAccountSettings(): NavDirections = SubsettingsDirections.actionAccountSettings()

    /**
     * actionDevices is the shared devices action, not a move back defined by this class.
     */
    public fun actionDevices(): NavDirections = SubsettingsDirections.actionDevices()

    public fun actionCompanionApp(): NavDirections = SubsettingsDirections.actionCompanionApp()

    public fun actionHelp(): NavDirections = SubsettingsDirections.actionHelp()

    public fun actionProfile(): NavDirections = SubsettingsDirections.actionProfile()

    public fun actionTermsAndConditions(): NavDirections =
        SubsettingsDirections.actionTermsAndConditions()

    /**
     * A non-null profile is mandatory here, and both flags default to false.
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
