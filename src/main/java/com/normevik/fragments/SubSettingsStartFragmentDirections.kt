/*
 * Gives this fragment's navigation calls their own named entry points, each forwarding to the
 * matching SubsettingsDirections action with the same arguments. The private constructor leaves
 * the companion object as the only way to use it.
 */
package com.normevik.fragments

import androidx.navigation.NavDirections
import com.normevik.SubsettingsDirections
import com.galnevex.common.domain.login.ProfileDomain

class SubSettingsStartFragmentDirections private constructor() {
  companion object {
    /**
     * Each no-argument action returns the NavDirections built by SubsettingsDirections unchanged.
     */
    public fun actionLanguage(): NavDirections = SubsettingsDirections.actionLanguage()

    public fun actionToSubscriptions(): NavDirections =
        SubsettingsDirections.actionToSubscriptions()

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
     * Both flags default to false and are passed on positionally with the profile, so callers such
     * as the CREATE section set only profileCreate.
     */
    public fun actionProfileCreate(
        profileEdition: Boolean = false,
      profileCreate: Boolean = false,
      profileToEdit: ProfileDomain,
    ): NavDirections = SubsettingsDirections.actionProfileCreate(
        profileEdition,
        profileCreate,
        profileToEdit
    )

    public fun actionFaq(): NavDirections = SubsettingsDirections.actionFaq()

    public fun actionFavouritesChannels(): NavDirections =
        SubsettingsDirections.actionFavouritesChannels()
  }
}
