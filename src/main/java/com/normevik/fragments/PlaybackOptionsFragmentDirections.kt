/*
 * Builds navigation directions for the playback options screen. It has one action of its own,
 * which carries the chosen SectionSettings to the selector screen, plus factory functions that
 * forward to SubsettingsDirections. Callers use the companion functions, and the private nested
 * class turns the argument into a Bundle when the navigation library asks for it.
 */
package com.normevik.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.normevik.R
import com.normevik.SubsettingsDirections
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.common.domain.settings.SectionSettings
import java.io.Serializable

class PlaybackOptionsFragmentDirections private constructor() {
    companion object {
        /**
         * The return type is NavDirections, so callers see only the action id and arguments and
         * never the private class that holds playbackOptionToEdit.
         */
        fun actionFromPlaybackOptionsToPlaybackOptionsSelector(playbackOptionToEdit: SectionSettings): NavDirections =
            ActionFromPlaybackOptionsToPlaybackOptionsSelector(playbackOptionToEdit)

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

        fun actionProfileCreate(
          profileEdition: Boolean = false,
          profileCreate: Boolean = false,
          profileToEdit: ProfileDomain
        ) =
            SubsettingsDirections.actionProfileCreate(profileEdition, profileCreate, profileToEdit)

        fun actionFaq() = SubsettingsDirections.actionFaq()

        fun actionFavouritesChannels() = SubsettingsDirections.actionFavouritesChannels()
    }

    /**
     * As a data class, two instances holding equal SectionSettings compare equal.
     */
    private data class ActionFromPlaybackOptionsToPlaybackOptionsSelector(
        val playbackOptionToEdit: SectionSettings
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_from_playback_options_to_playback_options_selector

        /**
         * The branch depends on the declared SectionSettings type, not on the runtime object.
         * Parcelable wins if implemented, otherwise Serializable is used, otherwise the call
         * throws, so a type implementing neither fails only when arguments are requested.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(SectionSettings::class.java)) {
                // The key playback_option_to_edit matches SELECTED_CATEGORY, which
                // PlaybackOptionsSelectorFragment reads back.
                result.putParcelable("playback_option_to_edit", this.playbackOptionToEdit as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SectionSettings::class.java)) {
                result.putSerializable("playback_option_to_edit", this.playbackOptionToEdit as
                        Serializable)
            } else {
                throw UnsupportedOperationException(SectionSettings::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
