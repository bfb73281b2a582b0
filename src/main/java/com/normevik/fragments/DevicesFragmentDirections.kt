/*
 * Supplies the navigation requests for the devices list screen. Its one own move opens the device
 * detail through an argument-free action. Every other factory forwards to SubsettingsDirections,
 * keeping the settings targets identical across screens. The class is never created, and callers
 * go through its companion object.
 */
package com.normevik.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.normevik.R
import com.normevik.SubsettingsDirections
import com.galnevex.common.domain.login.ProfileDomain

class DevicesFragmentDirections private constructor() {
  public companion object {
    /**
     * ActionOnlyNavDirections sends an empty bundle, so the detail screen gets no device through
     * this move's arguments.
     */
    public fun actionToDeviceDetail(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_device_detail)

    /**
     * The remaining factories only pass along what SubsettingsDirections returns, so they add no
     * arguments of their own.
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
     * profileToEdit cannot be null or left out, unlike the two flags, which default to false.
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
