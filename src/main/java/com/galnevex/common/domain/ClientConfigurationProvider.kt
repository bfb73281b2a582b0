/*
 * Declares the per-client configuration the app reads: feature flags, endpoint strings, layout
 * numbers and defaults. Implementations must supply the abstract members, while the default
 * methods derive further answers from them, so overriding a base value such as recordingUrl,
 * allowsTimeShift, loginBaseUrl or secureId also shifts the defaults built on it. Some defaults
 * chain: hasDvr calls dvrEnable, which reads recordingUrl, and hasProfile calls useProfile, which
 * reads profileConfiguration and hasKidsProfile. An implementation can override any default to
 * change one answer without touching its source value.
 */
package com.galnevex.common.domain

import com.galnevex.common.domain.channel.ProgramType
import com.galnevex.common.domain.images.ImageSources
import com.galnevex.common.domain.profile.ProfileConfiguration
import java.util.Locale

/**
 * The client's feature flags, addresses and layout figures (ClientProviderImpl).
 */
interface ClientConfigurationProvider {
    fun hasCustomLanguageAndSubsLayout(): Boolean
    val databaseName: String
    /**
     * Kept as a Double, so fractional counts such as 2.5 are allowed.
     */
    val fixedVodNumberInRail: Double
    fun arePlaybackScreenEventsClickable(): Boolean
    val fixedProfileNumber: Double
    val profileConfiguration: ProfileConfiguration
    fun ghostChannelFeatureEnable(): Boolean
    val fixedIconNumberInRail: Double
    fun useErrorSnackbarOnTop(): Boolean
    val secureId: String
    fun hasStartEndTimeOnSearchLive(): Boolean
    fun hasShortenedChannelTitle(): Boolean
    fun hasTintedBackgroundColorOnSettings(): Boolean
    fun isCarouselWithText(): Boolean
    fun hasCategorizedAccountSettings(): Boolean
    fun showNowAndNextEventsOnStartOver(): Boolean
    fun showSimplifiedErrorMessage(): Boolean
    fun hasCustomSearchCategories(): Boolean
    fun hasCustomMessageSB(): Boolean
    fun hasCustomSimpleMessageDialog(): Boolean
    fun hasCustomKidsLogo(): Boolean
    fun hasCustomEmptyMessage(): Boolean
    fun hasCustomNoWifiDialog(): Boolean
    fun hasSearchVod(): Boolean
    fun hasCustomLanguage(): Boolean
    fun hasSettingsLogoutSeparateOption(): Boolean
    fun hasCustomDeviceWarningMessage(): Boolean
    fun hasCustomPinEditFragment(): Boolean
    fun hasCustomFavouriteLayout(): Boolean
    fun hasCustomPrIcons(): Boolean
    fun hasWatchNowButtonOnEventInfoPageAlways(): Boolean
    fun hasDeviceCountCheck(): Boolean
    fun hasDialogInParentalPin(): Boolean
    fun hasQualityInMovieInfoPage(): Boolean
    fun hasNoWifiScreen(): Boolean
    fun setSettingsIconAsMoreIcon(): Boolean
    fun hasCastAndCrewRail(): Boolean
    fun hasInfoIconGone(): Boolean
    val deviceType: String
    fun isPasswordRecoveryEnabled(): Boolean
    fun hasPasswordRecoveryRequirements(): Boolean
    fun isAppManagerDynamicContent(): Boolean
    fun hasProfileTypes(): Boolean
    fun hasMyAccountSubCategoryOnAccountSettings(): Boolean
    fun hasCustomNextEpisodeProcess(): Boolean
    val capitalizeRails: TextStyle
    val nowAndNextProgramsRequestEndDate: Long
    fun hasEpisodeInPlayer(): Boolean
    fun hasQualityOptions(): Boolean
    fun hasMiniInfoButtonFunctionSwapped(): Boolean
    fun logoOnlyVisibleOnHome(): Boolean
    val textTransform: TextStyle
    fun imageSources(): ImageSources
    val bouquetEndpoint: String
    fun hasWebViewPasswordReset(): Boolean
    val validCapabilities: List<Int>
    val validCapabilitiesTypes: List<Int>
    val nowAndNextProgramsRequestStartDate: Long
    val paginationFrom: Int?
    val paginationCount: Int?
    val defaultRating: Int
    fun hasDateTimeInMiniInfo(): Boolean
    val defaultSettingsValues: List<String>
    val defaultSettingsIds: List<String>
    val envValue: EnvValue
    fun chromecastEnable(): Boolean
    val cmsUrlConfig: String
    val cmsUrlMenu: String
    val baseUrl: String
    val accountBaseUrl: String
    val cdnUrl: String
    val flavour: String
    val localizedMetadata: Boolean
    val language: String
    val catchupConst: String
    val intercomEnabled: Boolean
    fun overlayOnChannelsNotSubscribed(): Boolean
    val guestModeEnabled: Boolean
    val uiHideTime: Int
    val defaultLanguage: String
    val dialogBlockedEnabled: Boolean
    val secureUrl: String
    val licenseDrmUrl: String
    val cmsUrlUpgrade: String
    val cmsUrl: String
    val firebaseAnalytics: Boolean
    val firebaseDisplayName: String
    val applicationId: String
    val dcaConfigurationUrl: String
    val allowsTimeShift: Boolean
    val externalCategoryIdField: String
    val forgottenPassLink: String
    val loginBaseUrl: String
    val myTvView: Boolean
    val privacyPolicyValue: String
    val recordingUrl: String
    val registerLink: String
    val youboraCode: String
    fun hasAlwaysCatchUpAndStov(): Boolean
    fun hasContinueWatching(): Boolean
    fun hasCustomRelatedContent(): Boolean
    fun hasEpisodeInfoPage(): Boolean
    fun hasEvergentLogin(): Boolean
    fun hasKidsFilter(): Boolean
    fun hasKidsProfile(): Boolean
    fun hasLiveAds(): Boolean
    fun hasVODAds(): Boolean
    fun hasWishList(): Boolean
    fun httpDefaultLang(): String
    fun ignoreSettingsIconReplacement(): Boolean
    fun showDevicesUsageHistory(): Boolean

    // Features the client does not declare stay off.
    fun hasLoginBypass(): Boolean = false
    fun useSkin(): Boolean = false
    /**
     * Either condition alone is enough, e.g. a kids profile with the existing-profiles flag off
     * still gives true.
     */
    fun useProfile(): Boolean = profileConfiguration.shouldShowOnlyExistingProfiles || hasKidsProfile()
    fun multiSelectFilterEnabled(): Boolean = false
    /**
     * Backward seeking follows time-shift support unless an implementation overrides it.
     */
    fun enableBackward(): Boolean = allowsTimeShift
    /**
     * One value, 7, serves both directions.
     */
    fun epgDaysForwardBackward(): Int = 7
    fun useTimerForBookmarks(): Boolean = false
    fun shouldPersistPinRequestedStateInPlayerLive(): Boolean = false
    /**
     * Declared as a property with a getter, unlike the neighbouring isGuigo function; both default
     * to false.
     */
    val isGuigoISP: Boolean
        get() = false
    fun isGuigo(): Boolean = false
    /**
     * Both ISP addresses fall back to the login base URL.
     */
    fun loginISPUrl(): String = loginBaseUrl
    fun ISPUrl(): String = loginBaseUrl
    fun hasHaloLogin(): Boolean = false
    fun hasMicrosoftLogin(): Boolean = false
    fun persistsEpgFilterSelection(): Boolean = false
    /**
     * An empty list means no settings are filtered out.
     */
    fun filterOutSettings(): List<String> = emptyList()
    /**
     * Unless overridden, the salt is secureId itself.
     */
    fun loginHashSalt(): String = secureId
    fun avoidSSLHandshakeException(): Boolean = false
    fun hasLayeredSplashScreen(): Boolean = false
    fun hasDefaultSubtitles(): Boolean = false
    /**
     * Search shows programs exactly when start and end times are shown on live search.
     */
    fun showProgramsOnSearch(): Boolean = hasStartEndTimeOnSearchLive()
    fun getInternalLink(): String = "app://mediakind"
    /**
     * Empty by default, so no parental levels are listed as allowed.
     */
    fun getAvailableAllowedContentParentalContent(): List<Int> = emptyList()
    /**
     * Returned as a fraction, 0.6, not a 0 to 100 percentage.
     */
    fun carouseMobileHeightPercentage(): Double = 0.6
    /**
     * Tablets get 0.7 in landscape and 0.5 in portrait.
     */
    fun carouselTabletHeightPercentage(isLandscape: Boolean): Double = if (isLandscape) 0.7 else 0.5
    fun nowAndNextProgramsHaveSwipeTop(): Boolean = false
    /**
     * Tied to hasAlwaysCatchUpAndStov unless overridden.
     */
    fun distinguishCatchupOrStartover(): Boolean = hasAlwaysCatchUpAndStov()
    /**
     * Reads the device locale on every call, so a locale change shows up at once; e.g. a device
     * set to en_US gives true and en_GB gives false.
     */
    fun hasUSTimeFormat(): Boolean = Locale.getDefault().country == "US"
    /**
     * A multiplier of 1 leaves hour widths unchanged.
     */
    fun hourWidthMultiplier(): Float = 1f
    /**
     * Live and past programs get a watch button by default; other program types do not.
     */
    fun supportedProgramTypesForWatchButton(): List<ProgramType> = listOf(ProgramType.LIVE, ProgramType.PAST)
    fun addCatchupIconInChannelEpgHolder(): Boolean = false
    fun chromecastEnableOnlyOnPlayer(): Boolean = false
    /**
     * DVR counts as enabled whenever recordingUrl is non-empty, so an empty URL gives false for
     * both dvrEnable and hasDvr.
     */
    fun dvrEnable(): Boolean = recordingUrl.isNotEmpty()
    // The configuration as the EPG holders read it: clientConfigurationInfo.hasDvr().
    val clientConfigurationInfo: ClientConfigurationProvider get() = this
    /**
     * Same result as dvrEnable, so overriding dvrEnable changes it too.
     */
    fun hasDvr(): Boolean = dvrEnable()
    // The guide's channels carry their favourite heart, and its filters a quick-filter row (the only one a
    // dynamic-content guide shows) with the jump to channels.
    fun favIconOnEpgChannel(): Boolean = true
    fun hasCustomEpisodeCard(): Boolean = false
    fun hasExpirationInfo(): Boolean = false
    fun hasHalfHourIncrementOnEpg(): Boolean = false
    fun hasLiveDefaultFilter(): Boolean = false
    fun hasPRLevelOnMiniInfo(): Boolean = false
    fun hasPackageInfoPage(): Boolean = false
    /**
     * Delegates to useProfile, so an override of useProfile changes both.
     */
    fun hasProfile(): Boolean = useProfile()
    fun hasRecordingSeasonsAndEpisodesFilter(): Boolean = false
    fun hubsAlwaysOnTop(): Boolean = false
    fun isPasswordRememberEnabled(): Boolean = false
    /**
     * On by default, unlike most flags in this block.
     */
    fun quickEpgFilterEnable(): Boolean = true
    fun showMessageIfContentFilterEmpty(): Boolean = false
}
