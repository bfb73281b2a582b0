package com.galnevex.network.db.model

import com.galnevex.common.domain.PlaybackOptionsResource
import com.galnevex.common.domain.Resource
import com.galnevex.common.domain.analytic.meta.MetaSdk
import com.galnevex.common.domain.cms.ConfigurationItem

/**
 * Every property is a var and the trailing ones have defaults, so callers may pass only the first
 * nineteen arguments; analyticTimer and analyticPlayerTimer are then null.
 */
data class RConfiguration(
    var registerUri: String,
    var toggleLogin: Boolean,
    var profile: Boolean,
    var profileImagesBackgroundUri: String,
    var guestMode: Boolean,
    var color: List<Resource>,
    var images: List<Resource>,
    var skipAds: Boolean,
    var skipBannerTimer: Int,
    var skipBannerT: Int,
    var skipBannerF: Int,
    var skipTimer: Int,
    var bingeCountdown: Int,
    var rebootMode: Boolean,
    var upgradeMode: Boolean,
    var defaultEnvironment: String,
    var environments: List<Resource>,
    var audioOptions: PlaybackOptionsResource,
    var subtitlesOptions: PlaybackOptionsResource,
    var isAnalyticEnabled:Boolean = false,
    var analyticTimer: Long? = null,
    var analyticPlayerTimer: Long? = null,
    var googleSdkEnabled: Boolean = false,
    var metaSdkEnabled: Boolean? = null,
    var metaAppId: String? = null,
    var metaAppSecretId: String? = null,
    var shareUrl: String? = null,
) {
    /**
     * Builds an instance with empty strings, false flags, zero counters and empty lists. Unlike
     * the primary defaults, it sets analyticTimer to 300000 and analyticPlayerTimer to 60000,
     * while the Meta fields and shareUrl stay null.
     */
    constructor() : this(
        "",
        false,
        false,
        "",
        false,
        emptyList(),
        emptyList(),
        false,
        0,
        0,
        0,
        0,
        0,
        false,
        false,
        "",
        emptyList(),
        PlaybackOptionsResource(),
        PlaybackOptionsResource(),
        false,
        300000L,
        60000L
    )

    /**
     * Copies each field across one to one; only the Meta group is combined into a single value.
     */
    fun toDomain() = ConfigurationItem(
        registerUri = registerUri,
        toggleLogin = toggleLogin,
        profiles = profile,
        profilesBackgroundUri = profileImagesBackgroundUri,
        guestMode = guestMode,
        colors = color,
        images = images,
        skipAds = skipAds,
        skipBannerTimer = skipBannerTimer,
        skipBannerT = skipBannerT,
        skipBannerF = skipBannerF,
        skipTimer = skipTimer,
        bingeCountdown = bingeCountdown,
        reboot = rebootMode,
        upgradeMode = upgradeMode,
        defaultEnvironment = defaultEnvironment,
        environments = environments,
        audioOptions = audioOptions,
        subtitlesOptions = subtitlesOptions,
        isAnalyticEnabled = isAnalyticEnabled,
        analyticTimer = analyticTimer,
        analyticPlayerTimer = analyticPlayerTimer,
        googleSdkEnabled = googleSdkEnabled,
        metaSDKModel = if (metaSdkEnabled != null && metaAppId != null && metaAppSecretId != null) {
            // Reached only when all three Meta fields are non-null, so the non-null assertions
            // hold on this path.
            MetaSdk(
                metaSdkEnabled!!,
                metaAppId!!,
                metaAppSecretId!!
            )
        } else {
            // Any missing Meta field drops the whole group; for example, metaSdkEnabled = true
            // with metaAppSecretId null gives a null metaSDKModel.
            null
        },
        shareUrl = shareUrl
    )

    /**
     * Because toDBModel is an extension declared in the companion, it can be called as
     * item.toDBModel() only where the companion's scope or an import of it is in effect.
     */
    companion object {
        fun ConfigurationItem.toDBModel() = RConfiguration(
            registerUri = registerUri,
            toggleLogin = toggleLogin,
            profile = profile,
            profileImagesBackgroundUri = profileBackgroundUri,
            guestMode = guestMode,
            color = colors,
            images = images,
            skipAds = skipAds,
            skipBannerTimer = skipBannerTimer,
            skipBannerT = skipBannerT,
            skipBannerF = skipBannerF,
            skipTimer = skipTimer,
            bingeCountdown = bingeCountdown,
            rebootMode = rebootMode,
            upgradeMode = upgradeMode,
            defaultEnvironment = defaultEnvironment,
            environments = environments,
            audioOptions = audioOptions,
            subtitlesOptions = subtitlesOptions,
            isAnalyticEnabled = isAnalyticEnabled,
            analyticTimer = analyticTimer,
            analyticPlayerTimer = analyticPlayerTimer,
            googleSdkEnabled = googleSdkEnabled,
            metaSdkEnabled = metaSdk?.enabled,
            metaAppId = metaSdk?.metaAppId,
            metaAppSecretId = metaSdk?.metaAppSecret,
            shareUrl = shareUrl
        )
    }
}
