/*
 * Lists the navigation requests available from the companion app screen, each a NavDirections
 * holding an action id and arguments. It has no destinations of its own: every factory hands the
 * work to SubsettingsDirections. The private constructor means these factories are reached only
 * through the companion object.
 */
package com.normevik.fragments

import androidx.navigation.NavDirections
import com.normevik.SubsettingsDirections
import com.galnevex.common.domain.login.ProfileDomain

class CompanionAppFragmentDirections private constructor() {
  public companion object {
    /**
     * Each factory is a direct pass-through, so its ids and argument keys live in
     * SubsettingsDirections alone.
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

    /**
     * The companion app action is offered even from this screen, because the shared set is
     * forwarded whole.
     */
    public fun actionCompanionApp(): NavDirections = SubsettingsDirections.actionCompanionApp()

    public fun actionHelp(): NavDirections = SubsettingsDirections.actionHelp()

    public fun actionProfile(): NavDirections = SubsettingsDirections.actionProfile()

    public fun actionTermsAndConditions(): NavDirections =
        SubsettingsDirections.actionTermsAndConditions()

    /**
     * Omitted flags default to false, while profileToEdit has no default and cannot be null.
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
