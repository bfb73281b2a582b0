/*
 * Holds, as one object, the fixed string names for the entries the storage layer reads and writes:
 * environment and host settings, device and user identity, access, refresh and guest tokens with
 * their expirations, and cached channel, hub, translation and configuration data.
 */
package com.example.kmmlibrarysample.storage

/**
 * Every member is a const val, so its string is copied into each caller when compiled; after
 * changing a value, callers must be rebuilt, and anything saved under the old string is not found
 * through the new one.
 */
object StorageKeys {
    const val defaultImageUrl = "defaultImageUrl"
    /**
     * The stored string is "env" and not the constant's name, so search by the value when tracing
     * where this entry is used.
     */
    const val selectedEnvironment = "env"
    const val vodHubId = "vodHubId"
    const val tenantId = "tenantId"
    const val baseHost = "baseHost"
    const val externalHost = "externalHost"
    const val ssoHost = "ssoHost"
    const val userDeviceId = "userDeviceId"
    const val userDeviceType = "userDeviceType"
    const val accessToken = "accessToken"
    const val tokenExpiration = "tokenExpiration"
    const val refreshToken = "refreshToken"
    const val ssoAccessToken = "ssoAccessToken"
    const val ssoRefreshToken = "ssoRefreshToken"
    const val guestToken = "guestToken"
    const val guestTokenExpiration = "guestTokenExpiration"
    const val bootstrap = "bootstrap"
    const val loginType = "loginType"
    const val ghost = "ghost"
    const val apiUser = "apiUser"
    const val apiPassword = "apiPassword"
    const val expiryVisible = "expiryVisible"
    const val hubMap = "hubMap"
    const val hubs = "hubs"
    /**
     * This entry and channelDataCache use snake_case strings that do not match their constant
     * names.
     */
    const val channelMapCache = "channels_map"
    const val channelMapLastRefreshed = "channelMapLastRefreshed"
    const val channelDataCache = "channels_cache"
    /**
     * The value ends with an underscore, as does playOptions.
     */
    const val eventDetail = "eventDetail_"
    const val dvrConfig = "dvrConfig"
    /**
     * Upper and lower case in the value differ from the constant's name, as they also do for
     * pbrsConfig; keep the exact case.
     */
    const val customParameters = "CustomParameters"
    const val uriPivots = "uriPivots"
    const val duplexIdQueue = "duplexIdQueue"
    const val translations = "translations"
    const val defaultFilterLocale = "defaultFilterLocale"
    const val pbrsConfig = "PBRsConfig"
    const val subscriptionsGroups = "subscriptionsGroups"
    const val mkRedirectBaseUrl = "mkRedirectBaseUrl"
    const val mkSSOBaseUrl = "mkSSOBaseUrl"
    const val locale = "locale"
    const val playOptions = "play-options_"
    const val appsHub = "appsHub"
    const val playerUrl = "playerUrl"
    const val cpCustomerId = "cpCustomerId"
    const val selectedProfileId = "selectedProfileId"
    const val ratingList = "ratingList"
    const val heartbeatInterval = "heartbeatInterval"
    const val espnSDKCallLetters = "espnSDKCallLetters"
    const val disSDKCallLetters = "disSDKCallLetters"
    const val isFireTv = "isFireTv"
    const val oAuthType = "oAuthType"
}
