/*
 * A set of flags, each false unless given, that switch profile screen behaviours such as asking
 * for a PIN on edit or checking for duplicate names.
 */
package com.galnevex.common.domain.profile

/**
 * How the client lays out and manages profiles.
 */
data class ProfileConfiguration(
    val hasAddEditProfileSubtitle: Boolean = false,
    val hasOverlayOnProfiles: Boolean = false,
    val hasProfileTitileInNumericalLayout: Boolean = false,
    val hasProfileTypes: Boolean = false,
    val hasProfileHorizontalPadding: Boolean = false,
    val shouldShowOnlyExistingProfiles: Boolean = false,
    val shouldCheckListForDuplicateProfileNames: Boolean = false,
    val shouldCheckAppLifeCycleForProfileSelection: Boolean = false,
    val shouldBackNavigateFromOOBEOnRegister: Boolean = false,
    val shouldShowProfileManagementOptionOnSettings: Boolean = false,
    val doesHomeNeedsRefreshOnChangingProfile: Boolean = false,
    @get:JvmName("hasCustomDialogsValue")
    val hasCustomDialogs: Boolean = false,
    val hasStartEvent: Boolean = false,
    val hasManageProfilesInSelector: Boolean = false,
    val hasProfileSaveButtonInToolbar: Boolean = false,
    val hasAddProfilesInSettingsAdapter: Boolean = false,
    val askPinOnEdit: Boolean = false
) {
    /**
     * This method provides the getHasCustomDialogs name for Java callers. The property's getter is
     * renamed to hasCustomDialogsValue because it would otherwise clash on the JVM with this
     * method. Both return the same value.
     */
    fun getHasCustomDialogs(): Boolean = hasCustomDialogs
}
