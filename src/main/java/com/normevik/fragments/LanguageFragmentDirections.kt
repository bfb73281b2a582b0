/*
 * Supplies navigation directions for the language screen by passing every request to
 * SubsettingsDirections, so each destination here is exactly the NavDirections that object builds.
 * The private constructor means nothing creates an instance, and callers reach the routes only
 * through the companion. All routes take no arguments except profile creation.
 */
package com.normevik.fragments

import androidx.navigation.NavDirections
import com.normevik.SubsettingsDirections
import com.galnevex.common.domain.login.ProfileDomain

class LanguageFragmentDirections private constructor() {
  companion object {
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

    fun actionTermsAndConditions(): NavDirections = SubsettingsDirections.actionTermsAndConditions()

    /**
     * profileToEdit has no default, so every caller must supply it, while both flags default to
     * false; all three are passed through unchanged and in the same order.
     */
    fun actionProfileCreate(profileEdition: Boolean = false, profileCreate: Boolean = false,
        profileToEdit: ProfileDomain): NavDirections = SubsettingsDirections.actionProfileCreate(
        profileEdition, profileCreate, profileToEdit)

    fun actionFaq(): NavDirections = SubsettingsDirections.actionFaq()

    fun actionFavouritesChannels(): NavDirections = SubsettingsDirections.actionFavouritesChannels()
  }
}
