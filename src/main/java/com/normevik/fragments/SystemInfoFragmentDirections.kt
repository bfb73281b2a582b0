/*
 * Builds the navigation actions available from the system info screen by forwarding each call,
 * with its arguments, to SubsettingsDirections, so every action returns the NavDirections that
 * object produces. The class holds no state and only its companion functions are usable.
 */
package com.normevik.fragments

import androidx.navigation.NavDirections
import com.normevik.SubsettingsDirections
import com.galnevex.common.domain.login.ProfileDomain

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class SystemInfoFragmentDirections private constructor() {
    companion object {
        /**
         * Each function takes no arguments of its own, so a destination added here needs a
         * matching function in SubsettingsDirections.
         */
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
         * Both flags default to false, so passing only profileToEdit sets neither edition nor
         * creation. Named arguments keep the two Booleans matched by name if the parameter order
         * in SubsettingsDirections changes.
         */
        fun actionProfileCreate(
            profileEdition: Boolean = false,
            profileCreate: Boolean = false,
            profileToEdit: ProfileDomain
        ): NavDirections = SubsettingsDirections.actionProfileCreate(
            profileEdition = profileEdition,
            profileCreate = profileCreate,
            profileToEdit = profileToEdit
        )

        fun actionFaq(): NavDirections = SubsettingsDirections.actionFaq()
        fun actionFavouritesChannels(): NavDirections = SubsettingsDirections.actionFavouritesChannels()
    }

}
