/*
 * Supplies the navigation requests offered from the audio configuration screen, each a
 * NavDirections for a NavController to follow. It defines no moves of its own: every factory
 * forwards to SubsettingsDirections, so the targets match the other settings screens. The private
 * constructor leaves the companion object as the only way in.
 */
package com.normevik.fragments

import androidx.navigation.NavDirections
import com.normevik.SubsettingsDirections
import com.galnevex.common.domain.login.ProfileDomain

class AudioConfigFragmentDirections private constructor() {
  public companion object {
    /**
     * Nothing here adds to or alters the arguments, so a change to any target made in
     * SubsettingsDirections reaches this screen unchanged.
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
     * Both flags default to false when omitted, but a non-null ProfileDomain is always required.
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
