package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName
import com.galnevex.common.domain.PlaybackOptionsResource
import com.galnevex.common.domain.Resource
import com.galnevex.common.domain.analytic.meta.MetaSdk
import com.galnevex.common.domain.cms.EnvironmentItem
import com.galnevex.common.domain.cms.toDataString

/**
 * Optional keys use nullable types or Kotlin defaults, for example a five-value duplex
 * notification timer and a zero binge countdown. Only the first twelve properties are mutable.
 */
class ConfigurationItem(
    @SerializedName("login")
    var login: ConfigurationLogin,
    @SerializedName("profile")
    var profile: Boolean,
    @SerializedName("profiles_background_uri")
    var profilesBackgroundUri: String,
    @SerializedName("guest")
    var guestMode: Boolean,
    @SerializedName("colors")
    var colors: HashMap<String, String>,
    @SerializedName("images")
    var images: HashMap<String, String>,
    @SerializedName("reboot")
    var rebootMode: Boolean?,
    @SerializedName("upgrade")
    var upgradeMode: Boolean?,
    @SerializedName("defaultEnvironment")
    var defaultEnvironment: String?,
    @SerializedName("environments")
    var environments: Map<String, EnvironmentItem>?,
    @SerializedName("audioLanguages")
    var audioOptions: PlaybackOptionsResource,
    @SerializedName("subtitleConfig")
    var subtitlesOptions: PlaybackOptionsResource,
    @SerializedName("binge_countdown")
    var bingeCountdown: Int = 0,
    @SerializedName("analytics")
    val isAnalyticEnabled: Boolean = false,
    @SerializedName("analytics_timer")
    val analyticTimer: Long? = null,
    @SerializedName("analytics_player_timer")
    val analyticPlayerTimer: Long? = null,
    @SerializedName("softRemote")
    val softRemote: Boolean = false,
    @SerializedName("softRemoteCode")
    val softRemoteCode: Boolean = false,
    @SerializedName("duplex_notification_timer")
    val duplexNotificationTimer: Int = 5,
    @SerializedName("googleSDK")
    val googleSdk: GoogleSdk? = null,
    @SerializedName("metaSDK")
    val metaSDK: MetaSDK? = null,
    @SerializedName("shareUrl")
    val shareUrl: String? = null
) {
    // Builds the domain object in one of two branches chosen by whether both the color and image
    // maps hold entries. Both branches use the same fallbacks: reboot becomes false when null, the
    // default environment becomes an empty string, and Google SDK support is off when the
    // googleSdk block is missing. A MetaSdk is created from the enabled flag, app id and app
    // secret only when the metaSDK block is present; otherwise it stays null.
    fun toDomain(): com.galnevex.common.domain.cms.ConfigurationItem {
        // The condition uses OR, so one empty map discards the other. For example, three colors
        // and no images produce empty lists for both colors and images. The null check also covers
        // a map that was left unset despite its non-null declared type.
        return if (colors.isNullOrEmpty() || images.isNullOrEmpty()) {
            // Environments are mapped in both branches: each entry becomes a Resource holding its
            // key and the value's toDataString text. A null environment map yields an empty list.
            com.galnevex.common.domain.cms.ConfigurationItem(
                registerUri = login.registerUri,
                toggleLogin = login.toggleLogin,
                profiles = profile,
                profilesBackgroundUri = if (profilesBackgroundUri.isNotEmpty()) profilesBackgroundUri else "",
                guestMode = guestMode,
                colors = emptyList(),
                images = emptyList(),
                reboot = rebootMode ?: false,
                0,
                0,
                0,
                0,
                bingeCountdown = bingeCountdown,
                false,
                false,
                defaultEnvironment = defaultEnvironment ?: "",
                environments = environments?.map { Resource(it.key, it.value.toDataString()) } ?: emptyList(),
                audioOptions = audioOptions,
                subtitlesOptions = subtitlesOptions,
                isAnalyticEnabled = isAnalyticEnabled,
                analyticTimer = analyticTimer,
                analyticPlayerTimer = analyticPlayerTimer,
                softRemote = softRemote,
                softRemoteCode = softRemoteCode,
                duplexNotificationTimer = duplexNotificationTimer,
                googleSdkEnabled = googleSdk?.enabled ?: false,
                metaSDKModel = metaSDK?.let { MetaSdk(it.enabled, it.metaAppId, it.metaAppSecret) },
                shareUrl = shareUrl
            )
        } else {
            // Reached only when both maps have entries. Each entry becomes a Resource of key and
            // value in HashMap iteration order, which is not guaranteed to match the order of the
            // JSON.
            com.galnevex.common.domain.cms.ConfigurationItem(
                registerUri = login.registerUri,
                toggleLogin = login.toggleLogin,
                profiles = profile,
                profilesBackgroundUri = if (profilesBackgroundUri.isNotEmpty()) profilesBackgroundUri else "",
                guestMode = guestMode,
                colors = colors.map { Resource(it.key, it.value) },
                images = images.map { Resource(it.key, it.value) },
                reboot = rebootMode ?: false,
                0,
                0,
                0,
                0,
                bingeCountdown = bingeCountdown,
                false,
                false,
                defaultEnvironment = defaultEnvironment ?: "",
                environments = environments?.map { Resource(it.key, it.value.toDataString()) }
                    ?: emptyList(),
                audioOptions = audioOptions,
                subtitlesOptions = subtitlesOptions,
                isAnalyticEnabled = isAnalyticEnabled,
                analyticTimer = analyticTimer,
                analyticPlayerTimer = analyticPlayerTimer,
                softRemote = softRemote,
                softRemoteCode = softRemoteCode,
                duplexNotificationTimer = duplexNotificationTimer,
                googleSdkEnabled = googleSdk?.enabled ?: false,
                metaSDKModel = metaSDK?.let { MetaSdk(it.enabled, it.metaAppId, it.metaAppSecret) },
                shareUrl = shareUrl
            )
        }
    }
}
