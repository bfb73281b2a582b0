/*
 * Holds the app configuration the CMS serves as one immutable data class. Every field has a
 * default, so a value the source leaves out reads as empty, false, zero or null. The one exception
 * is duplexNotificationTimer, which defaults to 5. A few read-only aliases at the end expose some
 * fields under second names.
 */
package com.galnevex.common.domain.cms

import com.galnevex.common.domain.PlaybackOptionsResource
import com.galnevex.common.domain.Resource
import com.galnevex.common.domain.analytic.meta.MetaSdk

/**
 * The app configuration the CMS serves: login and profile options, colours and images, the
 * environments, playback options and the analytics switches.
 */
data class ConfigurationItem(
    val registerUri: String = "",
    val toggleLogin: Boolean = false,
    val profiles: Boolean = false,
    val profilesBackgroundUri: String = "",
    @get:JvmName("guestModeValue")
    val guestMode: Boolean = false,
    val colors: List<Resource> = emptyList(),
    val images: List<Resource> = emptyList(),
    val reboot: Boolean = false,
    val skipBannerTimer: Int = 0,
    val skipBannerT: Int = 0,
    val skipBannerF: Int = 0,
    val skipTimer: Int = 0,
    val bingeCountdown: Int = 0,
    val skipAds: Boolean = false,
    val upgradeMode: Boolean = false,
    val defaultEnvironment: String = "",
    val environments: List<Resource> = emptyList(),
    val audioOptions: PlaybackOptionsResource = PlaybackOptionsResource(),
    val subtitlesOptions: PlaybackOptionsResource = PlaybackOptionsResource(),
    val isAnalyticEnabled: Boolean = false,
    val analyticTimer: Long? = null,
    val analyticPlayerTimer: Long? = null,
    val softRemote: Boolean = false,
    val softRemoteCode: Boolean = false,
    val duplexNotificationTimer: Int = 5,
    val googleSdkEnabled: Boolean = false,
    val metaSDKModel: MetaSdk? = null,
    val shareUrl: String? = null
) {
    /**
     * Each alias below returns its stored field unchanged, so it always agrees with the field it
     * reads.
     */
    val profile: Boolean get() = profiles

    /**
     * The guestMode getter is renamed guestModeValue on the JVM, which lets this explicit
     * getGuestMode exist beside it without a signature clash for Java callers.
     */
    fun getGuestMode(): Boolean = guestMode
    val profileBackgroundUri: String get() = profilesBackgroundUri
    val rebootMode: Boolean get() = reboot
    /**
     * Stays null when the configuration carries no Meta SDK model.
     */
    val metaSdk: MetaSdk? get() = metaSDKModel
}
