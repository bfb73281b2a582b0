/*
 * Supplies one client's configuration to shared code through ClientConfigurationProvider: mostly
 * constant feature switches, endpoint strings, image-source lists and paging values. A few answers
 * are computed on each read rather than stored. Rail and profile counts depend on the tablet and
 * fold checks of DeviceUtilsInterface, the database name and secure id come from the Context, the
 * program request window is measured from the current time, and the profile and DVR switches come
 * from BuildConfig and Controller.bootstrap. Every property is a getter with no backing field, so
 * the class keeps no state beyond its two constructor dependencies and members can be read in any
 * order.
 */
package com.normevik

import android.content.Context
import android.provider.Settings
import com.example.kmmlibrarysample.helper.Controller
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.EnvValue
import com.galnevex.common.domain.TextStyle
import com.galnevex.common.domain.cms.DevicesTypes
import com.galnevex.common.domain.images.ImageSources
import com.galnevex.common.domain.profile.ProfileConfiguration
import com.galnevex.core.DeviceUtilsInterface

/**
 * Context is used only for the package name and content resolver, and DeviceUtilsInterface only
 * for the tablet and fold checks.
 */
class ClientProviderImpl(
    private val context: Context,
    private val deviceUtilsInterface: DeviceUtilsInterface
) : ClientConfigurationProvider {
    override fun hasCustomLanguageAndSubsLayout() = true

    /**
     * Built from the package name on each read, so package a.b gives the file name a.b.db, and
     * builds with different package ids get separate databases.
     */
    override val databaseName: String
        get() = "${context.packageName}.db"

    /**
     * Tablets get 5.2 and other devices 3.2, and the device check runs again on every read instead
     * of being cached.
     */
    override val fixedVodNumberInRail: Double
        get() = if (deviceUtilsInterface.isTablet()) 5.2 else 3.2

    override fun arePlaybackScreenEventsClickable()= false

    /**
     * Tablets get 5.0 and other devices 3.5, evaluated on each read like the rail count above.
     */
    override val fixedProfileNumber: Double
        get() = if (deviceUtilsInterface.isTablet()) 5.0 else 3.5

    /**
     * A new ProfileConfiguration is built on every read, and its hasProfileTypes flag is false,
     * the same answer hasProfileTypes() gives below.
     */
    override val profileConfiguration: ProfileConfiguration
        get() = ProfileConfiguration(
            hasAddEditProfileSubtitle = false,
            hasOverlayOnProfiles = true,
            hasProfileTitileInNumericalLayout = true,
            hasProfileTypes = false,
            hasProfileHorizontalPadding = true,
            shouldShowOnlyExistingProfiles = false,
            shouldCheckListForDuplicateProfileNames = true,
            shouldCheckAppLifeCycleForProfileSelection = false,
            shouldBackNavigateFromOOBEOnRegister = false,
            shouldShowProfileManagementOptionOnSettings = true,
            doesHomeNeedsRefreshOnChangingProfile = false
        )

    override fun ghostChannelFeatureEnable(): Boolean = false
    /**
     * Two checks give three cases: a folded tablet gives 6.5, an unfolded non-tablet gives 4.5,
     * and either mixed case (an unfolded tablet or a folded non-tablet) falls through to 5.5.
     */
    override val fixedIconNumberInRail: Double
        get() = if (deviceUtilsInterface.isTablet()&&deviceUtilsInterface.isFolded()) 6.5
        else if (!deviceUtilsInterface.isTablet()&&!deviceUtilsInterface.isFolded()) 4.5
        else 5.5


    override fun useErrorSnackbarOnTop(): Boolean = true
    /**
     * Read from Settings.Secure.ANDROID_ID through the content resolver on every access; nothing
     * is cached here.
     */
    override val secureId: String
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    override fun hasStartEndTimeOnSearchLive(): Boolean = true

    /**
     * From here most switches return a fixed literal and read no state, so changing one only
     * changes what callers are told.
     */
    override fun hasShortenedChannelTitle(): Boolean = true

    override fun hasTintedBackgroundColorOnSettings(): Boolean = false

    override fun isCarouselWithText(): Boolean = false

    override fun hasCategorizedAccountSettings(): Boolean = true

    override fun showNowAndNextEventsOnStartOver(): Boolean = true

    override fun showSimplifiedErrorMessage(): Boolean = true

    override fun hasCustomSearchCategories(): Boolean = true

    override fun hasCustomMessageSB(): Boolean = true

    override fun hasCustomSimpleMessageDialog(): Boolean = true

    override fun hasCustomKidsLogo(): Boolean = true

    override fun hasCustomEmptyMessage(): Boolean = true

    override fun hasCustomNoWifiDialog(): Boolean = true

    override fun hasSearchVod(): Boolean = true

    override fun hasCustomLanguage(): Boolean = true

    override fun hasSettingsLogoutSeparateOption(): Boolean = true

    override fun hasCustomDeviceWarningMessage(): Boolean = true

    override fun hasCustomPinEditFragment(): Boolean = true

    override fun hasCustomFavouriteLayout(): Boolean = true

    override fun hasCustomPrIcons(): Boolean = true

    override fun hasWatchNowButtonOnEventInfoPageAlways(): Boolean = true

    override fun hasDeviceCountCheck(): Boolean = true

    override fun hasDialogInParentalPin(): Boolean = false

    override fun hasQualityInMovieInfoPage(): Boolean = true

    override fun hasNoWifiScreen(): Boolean = true

    override fun setSettingsIconAsMoreIcon(): Boolean = true

    override fun hasCastAndCrewRail(): Boolean = true

    override fun hasInfoIconGone(): Boolean = true

    override val deviceType: String
        get() = DevicesTypes.DEVICE_GENERAL_ANDROID

    override fun isPasswordRecoveryEnabled(): Boolean = true

    override fun hasPasswordRecoveryRequirements(): Boolean = true

    override fun isAppManagerDynamicContent(): Boolean = true

    override fun hasProfileTypes(): Boolean = false

    /**
     * Unlike the literal switches, this one is fixed at build time by the PROFILE_SELECTOR field
     * of BuildConfig.
     */
    override fun hasProfile(): Boolean = BuildConfig.PROFILE_SELECTOR

    override fun hasMyAccountSubCategoryOnAccountSettings(): Boolean = false

    override fun hasCustomNextEpisodeProcess(): Boolean = true
    /**
     * Rails are capitalized while textTransform below returns NONE, so the two text styles are set
     * independently.
     */
    override val capitalizeRails: TextStyle
        get() = TextStyle.CAPITALIZE

    /**
     * Paired with nowAndNextProgramsRequestStartDate: both bounds come from DateUtils on each read
     * (dayAfter() here, daysBefore(days = 4) there) and are turned into epoch milliseconds by
     * timeInMillis, so the window moves with the clock.
     */
    override val nowAndNextProgramsRequestEndDate: Long
        get() = DateUtils.dayAfter().timeInMillis

    override fun hasEpisodeInPlayer(): Boolean = true

    override fun hasQualityOptions(): Boolean = true

    override fun hasMiniInfoButtonFunctionSwapped(): Boolean = true

    override fun logoOnlyVisibleOnHome(): Boolean = true

    override val textTransform: TextStyle
        get() = TextStyle.NONE

    /**
     * Each slot gets its own ordered list of source keys, and fresh lists are built on every call.
     * Several slots share keys; for example PosterLandscape appears in the portrait, square poster
     * and square landscape lists, so editing one list does not change the others.
     */
    override fun imageSources(): ImageSources = ImageSources(
        portraitPosterImageSources = listOf("2x3/Poster", "2x3/KeyArt", "PosterLandscape"),
        landscapePosterImageSources = listOf("PosterLandscape"),
        squareImageSources = listOf("4x3/KeyArt", "4x3/Poster", "16x9/KeyArt"),
        landscapeImageSources = listOf("16x9/KeyArt", "4x3/KeyArt"),
        programHeaderImageSources = listOf("title_logo"),
        logoImageSources = listOf("player_banner"),
        categoryLogoImageSources = listOf("Logo", "CHANNEL_LOGO"),
        portraitImageSources = listOf("3x4/Poster", "3x4/KeyArt", "PosterLandscape"),
        squarePosterImageSources = listOf("4x3/Poster", "4x3/KeyArt", "PosterLandscape"),
        defaultImageSources = listOf("Default"),
        favoritesImageSources = listOf("4x3/KeyArt", "4x3/Poster", "16x9/KeyArt"),
        squareLandscapeImageSources = listOf("2x3/Poster", "PosterLandscape"),
        screenPlayerImageSources = listOf("16x9/KeyArt", "4x3/KeyArt", "16x9/Poster"),
        appLogoImageSources = listOf("PosterPortrait")
    )

    override val bouquetEndpoint: String
        get() = ""
    override fun hasWebViewPasswordReset(): Boolean = true

    /**
     * Both capability lists are empty, and a new empty list is returned on each read.
     */
    override val validCapabilities: List<Int>
        get() = emptyList()

    override val validCapabilitiesTypes: List<Int>
        get() = emptyList()

    override val nowAndNextProgramsRequestStartDate: Long
        get() = DateUtils.daysBefore(days = 4).timeInMillis

    /**
     * The types are nullable, but this client always returns a value: paging starts at 0 and
     * requests 15 items.
     */
    override val paginationFrom: Int?
        get() = 0

    override val paginationCount: Int?
        get() = 15

    /**
     * Parses the string "12" on every read and returns the Int 12.
     */
    override val defaultRating: Int
        get() = "12".toInt()

    override fun hasDateTimeInMiniInfo(): Boolean = true

    /**
     * toList() runs on each read, so callers get a new list each time. Values and ids are read
     * from two separate build fields.
     */
    override val defaultSettingsValues: List<String>
        get() = BuildConfig.DEFAULT_SETTINGS_VALUES.toList()
    override val defaultSettingsIds: List<String>
        get() = BuildConfig.DEFAULT_SETTINGS_IDS.toList()

    // A new instance is handed out on every access
    override val envValue: EnvValue
        get() = ClientEnvValue()


    override fun chromecastEnable(): Boolean = true

    /**
     * Both CMS file URLs start with the cmsUrl value below but are written out in full instead of
     * being built from it, so changing cmsUrl does not move them.
     */
    override val cmsUrlConfig: String
        get() = "https://cms.example/htmlapp/client/appconfig/configuration_client.json"

    override val cmsUrlMenu: String
        get() = "https://cms.example/htmlapp/client/appconfig/views_client.json"


    override val baseUrl: String
        get() = "https://api.example/"


    override val accountBaseUrl: String
        get() = "null"

    override val cdnUrl: String
        get() = "null"

    override val flavour: String
        get() = "ooredooTunisia"

    override val localizedMetadata: Boolean
        get() = false

    override val language: String
        get() = "en"

    override val catchupConst: String
        get() = "CATCHUP"
    override val intercomEnabled: Boolean
        get() = false
    override fun overlayOnChannelsNotSubscribed(): Boolean = true

    override val guestModeEnabled: Boolean
        get() = false

    override val uiHideTime: Int
        get() = 3000

    override val defaultLanguage: String
        get() = "en"

    override val dialogBlockedEnabled: Boolean
        get() = true

    override val secureUrl: String
        get() = ""

    override val licenseDrmUrl: String
        get() = ""

    override val cmsUrlUpgrade: String
        get() = ""

    /**
     * Holds the directory that the configuration and menu URLs above also point into.
     */
    override val cmsUrl: String
        get() = "https://cms.example/htmlapp/client/appconfig/"

    override val firebaseAnalytics: Boolean
        get() = true

    override val firebaseDisplayName: String
        get() = ""

    override val applicationId: String
        get() = "com.example.tv"

    override val dcaConfigurationUrl: String
        get() = ""

    override val allowsTimeShift: Boolean
        get() = true

    override val externalCategoryIdField: String
        get() = "external_category_id"

    override val forgottenPassLink: String
        get() = "null"

    override val loginBaseUrl: String
        get() = ""

    override val myTvView: Boolean
        get() = false

    override val privacyPolicyValue: String
        get() = "Privacy Polity"

    override val recordingUrl: String
        get() = ""

    // This client records on the account's network recorder, which the account's bootstrap enables.
    override fun dvrEnable(): Boolean = Controller.bootstrap.dvrEnabled

    override val registerLink: String
        get() = ""

    override val youboraCode: String
        get() = ""

    override fun hasAlwaysCatchUpAndStov(): Boolean = true

    override fun hasContinueWatching(): Boolean = true

    override fun hasCustomRelatedContent(): Boolean = true

    override fun hasEpisodeInfoPage(): Boolean = true

    override fun hasEvergentLogin(): Boolean = true

    /**
     * The kids filter is on while the kids profile below is off, so the two kids features are
     * switched separately.
     */
    override fun hasKidsFilter(): Boolean = true

    override fun hasKidsProfile(): Boolean = false

    /**
     * Ads are enabled for live content and disabled for VOD by the next switch.
     */
    override fun hasLiveAds(): Boolean = true

    override fun hasVODAds(): Boolean = false

    override fun hasWishList(): Boolean = true

    /**
     * The same "en" is written separately here and in language and defaultLanguage, so changing
     * one does not change the others.
     */
    override fun httpDefaultLang(): String = "en"

    override fun ignoreSettingsIconReplacement(): Boolean = true

    override fun showDevicesUsageHistory(): Boolean = false
}
