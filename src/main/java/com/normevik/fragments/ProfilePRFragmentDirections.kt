/*
 * Supplies navigation factories for its screen, each of which forwards to SubsettingsDirections
 * and returns that class's NavDirections unchanged. No argument is transformed or stored here. The
 * reachable settings destinations and their argument Bundles are therefore exactly those the
 * delegate defines.
 */
package com.normevik.fragments

import androidx.navigation.NavDirections
import com.normevik.SubsettingsDirections
import com.galnevex.common.domain.login.ProfileDomain

/**
 * Only the companion is usable, because the private constructor leaves no way to create an
 * instance.
 */
class ProfilePRFragmentDirections private constructor() {
  companion object {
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
     * Both flags default to false, so actionProfileCreate(profileToEdit = p) forwards false,
     * false, p. Because profileToEdit comes last and has no default, it must be passed by name
     * whenever the flags are omitted.
     */
    public fun actionProfileCreate(profileEdition: Boolean = false, profileCreate: Boolean = false,
        profileToEdit: ProfileDomain): NavDirections =
        SubsettingsDirections.actionProfileCreate(profileEdition, profileCreate, profileToEdit)

    public fun actionFaq(): NavDirections = SubsettingsDirections.actionFaq()

    public fun actionFavouritesChannels(): NavDirections =
        SubsettingsDirections.actionFavouritesChannels()
  }
}
