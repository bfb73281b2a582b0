/*
 * Exposes factory functions only through a companion object, and each one forwards unchanged to
 * the function of the same name on SubsettingsDirections, so this screen can reach the shared
 * subsettings destinations; the private constructor keeps the class from being instantiated.
 */
package com.normevik.fragments

import androidx.navigation.NavDirections
import com.normevik.SubsettingsDirections
import com.galnevex.common.domain.login.ProfileDomain

class PinEditionFragmentDirections private constructor() {
    companion object {
        fun actionLanguage() = SubsettingsDirections.actionLanguage()

        fun actionToSubscriptions() = SubsettingsDirections.actionToSubscriptions()

        fun actionEnvironment() = SubsettingsDirections.actionEnvironment()

        fun actionPlaybackOptions() = SubsettingsDirections.actionPlaybackOptions()

        fun actionToDvrPadding() = SubsettingsDirections.actionToDvrPadding()

        fun actionAccountSettings() = SubsettingsDirections.actionAccountSettings()

        fun actionDevices() = SubsettingsDirections.actionDevices()

        fun actionCompanionApp() = SubsettingsDirections.actionCompanionApp()

        fun actionHelp() = SubsettingsDirections.actionHelp()

        fun actionProfile() = SubsettingsDirections.actionProfile()

        fun actionTermsAndConditions() = SubsettingsDirections.actionTermsAndConditions()

        /**
         * profileEdition and profileCreate default to false, so a caller that passes only
         * profileToEdit forwards false for both flags; all three values go through to
         * SubsettingsDirections in the same order.
         */
        fun actionProfileCreate(
          profileEdition: Boolean = false,
          profileCreate: Boolean = false,
          profileToEdit: ProfileDomain
        ) =
            SubsettingsDirections.actionProfileCreate(profileEdition, profileCreate, profileToEdit)

        fun actionFaq() = SubsettingsDirections.actionFaq()

        fun actionFavouritesChannels() = SubsettingsDirections.actionFavouritesChannels()
    }
}
