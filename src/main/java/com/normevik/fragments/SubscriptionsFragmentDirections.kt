/*
 * Forwards each navigation action to SubsettingsDirections, so code tied to this fragment can use
 * the same set of actions. Each call simply returns what SubsettingsDirections gives back. The
 * class only groups these calls, and nothing in it keeps state.
 */
package com.normevik.fragments

import androidx.navigation.NavDirections
import com.normevik.SubsettingsDirections
import com.galnevex.common.domain.login.ProfileDomain

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class SubscriptionsFragmentDirections private constructor() {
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
         * Both flags default to false, and profileToEdit has no default, so it must always be
         * passed.
         */
        fun actionProfileCreate(
            profileEdition: Boolean = false,
            profileCreate: Boolean = false,
            profileToEdit: ProfileDomain
        ): NavDirections = SubsettingsDirections.actionProfileCreate(profileEdition, profileCreate, profileToEdit)

        fun actionFaq() = SubsettingsDirections.actionFaq()

        fun actionFavouritesChannels() = SubsettingsDirections.actionFavouritesChannels()
    }
}
