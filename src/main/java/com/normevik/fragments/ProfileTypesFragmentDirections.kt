/*
 * Exposes the subsettings navigation actions to ProfileTypesFragment by forwarding each call to
 * the matching SubsettingsDirections function. Each function returns that function's NavDirections
 * unchanged. The private constructor means the class is used only through its companion functions.
 */
package com.normevik.fragments

import androidx.annotation.NonNull
import androidx.navigation.NavDirections
import com.normevik.SubsettingsDirections
import com.galnevex.common.domain.login.ProfileDomain

/**
 * Cannot be instantiated; all access goes through the companion object.
 */
class ProfileTypesFragmentDirections private constructor() {
  companion object {
    @NonNull
    public fun actionLanguage(): NavDirections = SubsettingsDirections.actionLanguage()

    @NonNull
    public fun actionToSubscriptions(): NavDirections = SubsettingsDirections.actionToSubscriptions()

    @NonNull
    public fun actionEnvironment(): NavDirections = SubsettingsDirections.actionEnvironment()

    @NonNull
    public fun actionPlaybackOptions(): NavDirections =
        SubsettingsDirections.actionPlaybackOptions()

    @NonNull
    public fun actionToDvrPadding(): NavDirections = SubsettingsDirections.actionToDvrPadding()

    @NonNull
    public fun actionAccountSettings(): NavDirections =
        SubsettingsDirections.actionAccountSettings()

    @NonNull
    public fun actionDevices(): NavDirections = SubsettingsDirections.actionDevices()

    @NonNull
    public fun actionCompanionApp(): NavDirections = SubsettingsDirections.actionCompanionApp()

    @NonNull
    public fun actionHelp(): NavDirections = SubsettingsDirections.actionHelp()

    @NonNull
    public fun actionProfile(): NavDirections = SubsettingsDirections.actionProfile()

    @NonNull
    public fun actionTermsAndConditions(): NavDirections =
        SubsettingsDirections.actionTermsAndConditions()

    @NonNull
    public
    /**
     * Both flags default to false, so callers set profileEdition or profileCreate explicitly.
     * profileToEdit has no default, and all three arguments are passed on in the same order.
     */
    fun actionProfileCreate(profileEdition: Boolean = false, profileCreate: Boolean = false,
            @NonNull profileToEdit: ProfileDomain): NavDirections =
        SubsettingsDirections.actionProfileCreate(profileEdition, profileCreate, profileToEdit)

    @NonNull
    public fun actionFaq(): NavDirections = SubsettingsDirections.actionFaq()

    @NonNull
    public fun actionFavouritesChannels(): NavDirections =
        SubsettingsDirections.actionFavouritesChannels()
  }
}
