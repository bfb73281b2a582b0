/*
 * Persists app settings as string key-value pairs in a multiplatform Settings store, with a save,
 * a get and usually a remove method for each key. Setters store null as an empty string, and most
 * getters turn an empty or missing value back into null, so a saved null and an unset key read the
 * same. Saving certain config keys also calls Controller.resetConfig with the same key name. The
 * two clear methods wipe separate key groups, and only the first one also calls
 * Controller.clearController.
 */
package com.example.kmmlibrarysample.storage

import com.example.kmmlibrarysample.entity.LoginType
import com.example.kmmlibrarysample.helper.Controller
import com.russhwolf.settings.Settings

/**
 * Manager to store and get globally persisted values.
 */
class LocalStorageManager {
    /**
     * Settings() with no arguments uses the platform's default store, so every LocalStorageManager
     * instance reads and writes the same persisted keys and keeps no state of its own.
     */
    private val storage = Settings()

    // Setters
    fun saveGuestToken(value: String?) = storage.putString("guestToken", value ?: "")
    /**
     * Like every String setter here, this stores null as an empty string instead of removing the
     * key. For example, saveGuestTokenExpirationDate(null) followed by
     * getGuestTokenExpirationDate() gives null, but the key stays in the store until it is
     * removed.
     */
    fun saveGuestTokenExpirationDate(value: String?) = storage.putString("guestTokenExpiration", value ?: "")

    fun saveAccessToken(value: String?) = storage.putString("accessToken", value ?: "")
    fun saveRefreshToken(value: String?) = storage.putString("refreshToken", value ?: "")
    fun saveTokenExpirationDate(value: String?) = storage.putString("tokenExpiration", value ?: "")
    /**
     * The write comes before Controller.resetConfig, so the store already holds the new value when
     * the reset runs. The same write-then-reset pair is used for uriPivots, translations, both
     * call-letter keys, hubMap, appsHub, expiryVisible, dvrConfig, PBRsConfig and
     * CustomParameters.
     */
    fun saveBootstrapData(value: String?) {
        storage.putString("bootstrap", value ?: "")
        Controller.resetConfig("bootstrap")
    }
    fun saveMainVodHubId(value: String?) = storage.putString("vodHubId", value ?: "")
    fun saveSelectedProfileId(value: String?) = storage.putString("selectedProfileId", value ?: "")
    fun saveUserDeviceType(value: String?) = storage.putString("userDeviceType", value ?: "")
    fun saveUserDeviceId(value: String?) = storage.putString("userDeviceId", value ?: "")
    // Reading an unset environment yields TMO.
    fun saveSelectedEnvironment(value: String?) = storage.putString("env", value ?: "")
    fun savePlayerUrl(value: String?) = storage.putString("playerUrl", value ?: "")
    fun saveSSOAccessToken(value: String?) = storage.putString("ssoAccessToken", value ?: "")
    fun saveSSORefreshToken(value: String?) = storage.putString("ssoRefreshToken", value ?: "")
    fun saveSSOHost(value: String?) = storage.putString("ssoHost", value ?: "")
    fun saveTenantId(value: String?) = storage.putString("tenantId", value ?: "")
    fun saveBaseHost(value: String?) = storage.putString("baseHost", value ?: "")
    fun saveLocale(value: String?) = storage.putString("locale", value ?: "")
    fun saveApiUser(value: String?) = storage.putString("apiUser", value ?: "")
    fun saveApiPassword(value: String?) = storage.putString("apiPassword", value ?: "")
    fun saveRatingList(value: String?) = storage.putString("ratingList", value ?: "")
    fun saveUriPivots(value: String?) {
        storage.putString("uriPivots", value ?: "")
        Controller.resetConfig("uriPivots")
    }
    fun saveLoginType(value: String?) = storage.putString("loginType", value ?: "")
    fun saveTranslations(value: String?) {
        storage.putString("translations", value ?: "")
        Controller.resetConfig("translations")
    }
    /**
     * The value saved under subscriptionsGroups is read back by getsubscriptionsGroupsData and
     * cleared by removeSubscriptionsGroupsData.
     */
    fun saveSubscriptionsGroupsData(value: String?) = storage.putString("subscriptionsGroups", value ?: "")
    fun saveESPNSdkCallLetters(value: String?) {
        storage.putString("espnSDKCallLetters", value ?: "")
        Controller.resetConfig("espnSDKCallLetters")
    }
    fun saveDISSdkCallLetters(value: String?) {
        storage.putString("disSDKCallLetters", value ?: "")
        Controller.resetConfig("disSDKCallLetters")
    }
    fun saveHubMap(value: String?) {
        storage.putString("hubMap", value ?: "")
        Controller.resetConfig("hubMap")
    }
    fun saveAppsHub(value: String?) {
        storage.putString("appsHub", value ?: "")
        Controller.resetConfig("appsHub")
    }
    fun saveExpiryVisible(value: String?) {
        storage.putString("expiryVisible", value ?: "")
        Controller.resetConfig("expiryVisible")
    }
    fun saveHeartbeatInterval(value: String?) = storage.putString("heartbeatInterval", value ?: "")
    fun saveMKSSOBaseUrl(value: String?) = storage.putString("mkSSOBaseUrl", value ?: "")
    fun saveOAuthType(value: String?) = storage.putString("oAuthType", value ?: "")
    fun saveMKRedirectBaseUrl(value: String?) = storage.putString("mkRedirectBaseUrl", value ?: "")
    fun saveDefaultImageUrl(value: String?) = storage.putString("defaultImageUrl", value ?: "")
    fun saveDvrConfig(value: String?) {
        storage.putString("dvrConfig", value ?: "")
        Controller.resetConfig("dvrConfig")
    }
    fun saveChannelMapLastRefreshed(value: String?) = storage.putString("channelMapLastRefreshed", value ?: "")
    fun saveDuplexIdQueue(value: String?) = storage.putString("duplexIdQueue", value ?: "")
    fun savePBRsConfig(value: String?) {
        storage.putString("PBRsConfig", value ?: "")
        Controller.resetConfig("PBRsConfig")
    }
    fun saveCustomParameters(value: String?) {
        storage.putString("CustomParameters", value ?: "")
        Controller.resetConfig("CustomParameters")
    }
    fun saveCpCustomerId(value: String?) = storage.putString("cpCustomerId", value ?: "")
    /**
     * This is the only setter that takes a non-string value, and it has no null-to-empty step
     * because the parameter is non-null.
     */
    fun saveIsFireTv(value: Boolean) = storage.putBoolean("isFireTv", value)
    fun saveDefaultFilterLocale(value: String?) = storage.putString("defaultFilterLocale", value ?: "")
    fun saveExternalHost(value: String?) = storage.putString("externalHost", value ?: "")

    // Getters
    fun getGuestToken(): String? {
        // getString without a default returns an empty string for a missing key. The return inside
        // ifEmpty is a non-local return from getGuestToken, so both a missing value and an empty
        // value come back as null. Every nullable getter below follows this pattern.
        val result = storage.getString("guestToken")
        return result.ifEmpty { return null }
    }

    fun getGuestTokenExpirationDate(): String? {
        val result = storage.getString("guestTokenExpiration")
        return result.ifEmpty { return null }
    }

    fun getAccessToken(): String? {
        val result = storage.getString("accessToken")
        return result.ifEmpty { return null }
    }

    fun getRefreshToken(): String? {
        val result = storage.getString("refreshToken")
        return result.ifEmpty { return null }
    }

    /**
     * The expiration is kept and returned as the exact string the caller saved; nothing here
     * parses or compares it.
     */
    fun getTokenExpirationDate(): String? {
        val result = storage.getString("tokenExpiration")
        return result.ifEmpty { return null }
    }

    fun getBootstrapData(): String? {
        val result = storage.getString("bootstrap")
        return result.ifEmpty { return null }
    }

    fun getMainVodHubId(): String? {
        val result = storage.getString("vodHubId")
        return result.ifEmpty { return null }
    }

    fun getSelectedProfileId(): String? {
        val result = storage.getString("selectedProfileId")
        return result.ifEmpty { return null }
    }

    fun getUserDeviceType(): String? {
        val result = storage.getString("userDeviceType")
        return result.ifEmpty { return null }
    }

    fun getUserDeviceId(): String? {
        val result = storage.getString("userDeviceId")
        return result.ifEmpty { return null }
    }

    /**
     * Unlike the nullable getters, this one replaces an empty value instead of turning it into
     * null, so it never returns an empty string. Saving null also ends up here, because the setter
     * stored it as an empty string.
     */
    fun getSelectedEnvironment(): String {
        val result = storage.getString("env")
        return result.ifEmpty { "TMO" }
    }

    fun getPlayerUrl(): String? {
        val result = storage.getString("playerUrl")
        return result.ifEmpty { return null }
    }

    fun getSSOAccessToken(): String? {
        val result = storage.getString("ssoAccessToken")
        return result.ifEmpty { return null }
    }

    fun getSSORefreshToken(): String? {
        val result = storage.getString("ssoRefreshToken")
        return result.ifEmpty { return null }
    }

    fun getSSOHost(): String? {
        val result = storage.getString("ssoHost")
        return result.ifEmpty { return null }
    }

    fun getTenantId(): String? {
        val result = storage.getString("tenantId")
        return result.ifEmpty { return null }
    }

    /**
     * This returns the raw string without the empty-to-null step, so an unset base host reads as
     * an empty string, not null. getMKSSOBaseUrl behaves the same way.
     */
    fun getBaseHost(): String = storage.getString("baseHost")

    fun getLocale(): String? {
        val result = storage.getString("locale")
        return result.ifEmpty { return null }
    }

    fun getApiUser(): String? {
        val result = storage.getString("apiUser")
        return result.ifEmpty { return null }
    }

    fun getApiPassword(): String? {
        val result = storage.getString("apiPassword")
        return result.ifEmpty { return null }
    }

    fun getRatingList(): String? {
        val result = storage.getString("ratingList")
        return result.ifEmpty { return null }
    }

    fun getUriPivots(): String? {
        val result = storage.getString("uriPivots")
        return result.ifEmpty { return null }
    }

    /**
     * ifEmpty { null } turns an empty string into null so the elvis operator can substitute the
     * name DEFAULT. valueOf is case-sensitive and throws IllegalArgumentException for a stored
     * string that matches no LoginType constant, such as "default" instead of "DEFAULT".
     */
    fun getLoginType(): LoginType {
        val result = storage.getString("loginType").ifEmpty { null }
        return LoginType.valueOf(result ?: "DEFAULT")
    }

    fun getTranslations(): String? {
        val result = storage.getString("translations")
        return result.ifEmpty { return null }
    }

    fun getsubscriptionsGroupsData(): String? {
        val result = storage.getString("subscriptionsGroups")
        return result.ifEmpty { return null }
    }

    fun getESPNSdkCallLetters(): String? {
        val result = storage.getString("espnSDKCallLetters")
        return result.ifEmpty { return null }
    }

    fun getDISSdkCallLetters(): String? {
        val result = storage.getString("disSDKCallLetters")
        return result.ifEmpty { return null }
    }

    fun getHubMap(): String? {
        val result = storage.getString("hubMap")
        return result.ifEmpty { return null }
    }

    fun getAppsHub(): String? {
        val result = storage.getString("appsHub")
        return result.ifEmpty { return null }
    }

    fun getExpiryVisible(): String? {
        val result = storage.getString("expiryVisible")
        return result.ifEmpty { return null }
    }

    fun getHeartbeatInterval(): String? {
        val result = storage.getString("heartbeatInterval")
        return result.ifEmpty { return null }
    }

    /**
     * After clearMKCacheValues removes mkSSOBaseUrl, this returns an empty string, not null.
     */
    fun getMKSSOBaseUrl(): String = storage.getString("mkSSOBaseUrl")

    fun getOAuthType(): String? {
        val result = storage.getString("oAuthType")
        return result.ifEmpty { return null }
    }

    fun getMKRedirectBaseUrl(): String? {
        val result = storage.getString("mkRedirectBaseUrl")
        return result.ifEmpty { return null }
    }

    fun getDefaultImageUrl(): String? {
        val result = storage.getString("defaultImageUrl")
        return result.ifEmpty { return null }
    }

    fun getDvrConfig(): String? {
        val result = storage.getString("dvrConfig")
        return result.ifEmpty { return null }
    }

    fun getChannelMapLastRefreshed(): String? {
        val result = storage.getString("channelMapLastRefreshed")
        return result.ifEmpty { return null }
    }

    fun getDuplexIdQueue(): String? {
        val result = storage.getString("duplexIdQueue")
        return result.ifEmpty { return null }
    }

    fun getPBRsConfig(): String? {
        val result = storage.getString("PBRsConfig")
        return result.ifEmpty { return null }
    }

    fun getCustomParameters(): String? {
        val result = storage.getString("CustomParameters")
        return result.ifEmpty { return null }
    }

    fun getCpCustomerId(): String? {
        val result = storage.getString("cpCustomerId")
        return result.ifEmpty { return null }
    }

    /**
     * getBoolean returns false for a missing key, so saveIsFireTv(false) and never saving anything
     * both read as false and can't be told apart.
     */
    fun isFireTv(): Boolean = storage.getBoolean("isFireTv")
    fun getDefaultFilterLocale(): String? {
        val result = storage.getString("defaultFilterLocale")
        return result.ifEmpty { return null }
    }

    fun getExternalHost(): String? {
        val result = storage.getString("externalHost")
        return result.ifEmpty { return null }
    }

    // Property forms of the getters above, as the library's callers read them
    @get:JvmName("loginTypeValue") val loginType get() = getLoginType()
    @get:JvmName("selectedProfileIdValue") val selectedProfileId: String get() = getSelectedProfileId().orEmpty()
    @get:JvmName("tenantIdValue") val tenantId get() = getTenantId()
    @get:JvmName("userDeviceIdValue") val userDeviceId get() = getUserDeviceId()
    @get:JvmName("userDeviceTypeValue") val userDeviceType get() = getUserDeviceType()
    @get:JvmName("apiUserValue") val apiUser get() = getApiUser()
    @get:JvmName("apiPasswordValue") val apiPassword get() = getApiPassword()
    /**
     * baseHost and mKSSOBaseUrl wrap getters that return a plain String, so these two properties
     * are non-null and read an empty string when unset. The other wrapped string properties take
     * the nullable type of their getters.
     */
    @get:JvmName("baseHostValue") val baseHost get() = getBaseHost()
    @get:JvmName("ratingListValue") val ratingList get() = getRatingList()
    @get:JvmName("mKRedirectBaseUrlValue") val mKRedirectBaseUrl get() = getMKRedirectBaseUrl()
    @get:JvmName("mKSSOBaseUrlValue") val mKSSOBaseUrl get() = getMKSSOBaseUrl()
    @get:JvmName("oAuthTypeValue") val oAuthType get() = getOAuthType()
    @get:JvmName("sSOAccessTokenValue") val sSOAccessToken get() = getSSOAccessToken()
    /**
     * No JvmName is needed here, because the default getter is getSsoAccessToken, which differs in
     * case from getSSOAccessToken. By contrast, sSOAccessToken on the line above would have
     * produced getSSOAccessToken exactly. ssoHost likewise becomes getSsoHost.
     */
    val ssoAccessToken get() = getSSOAccessToken()
    val ssoHost get() = getSSOHost()

    // Removal methods
    fun removeGuestToken() = storage.remove("guestToken")
    /**
     * Removal deletes the key outright instead of writing an empty string, and either way the
     * matching nullable getter then returns null. These removers don't call
     * Controller.resetConfig, not even for keys whose setters do.
     */
    fun removeGuestTokenExpirationDate() = storage.remove("guestTokenExpiration")
    fun removeAccessToken() = storage.remove("accessToken")
    fun removeRefreshToken() = storage.remove("refreshToken")
    fun removeTokenExpirationDate() = storage.remove("tokenExpiration")
    fun removeBootstrapData() = storage.remove("bootstrap")
    fun removeMainVodHubId() = storage.remove("vodHubId")
    fun removeSelectedProfileId() = storage.remove("selectedProfileId")
    fun removeUserDeviceType() = storage.remove("userDeviceType")
    fun removeUserDeviceId() = storage.remove("userDeviceId")
    fun removeSelectedEnvironment() = storage.remove("env")
    fun removePlayerUrl() = storage.remove("playerUrl")
    fun removeSSOAccessToken() = storage.remove("ssoAccessToken")
    fun removeSSOHost() = storage.remove("ssoHost")
    fun removeTenantId() = storage.remove("tenantId")
    fun removeLocale() = storage.remove("locale")
    fun removeApiUser() = storage.remove("apiUser")
    fun removeApiPassword() = storage.remove("apiPassword")
    fun removeRatingList() = storage.remove("ratingList")
    fun removeUriPivots() = storage.remove("uriPivots")
    fun removeLoginType() = storage.remove("loginType")
    fun removeTranslations() = storage.remove("translations")
    fun removeSubscriptionsGroupsData() = storage.remove("subscriptionsGroups")
    fun removeESPNSdkCallLetters() = storage.remove("espnSDKCallLetters")
    fun removeDISSdkCallLetters() = storage.remove("disSDKCallLetters")
    fun removeHubMap() = storage.remove("hubMap")
    fun removeAppsHub() = storage.remove("appsHub")
    fun removeExpiryVisible() = storage.remove("expiryVisible")
    fun removeHeartbeatInterval() = storage.remove("heartbeatInterval")
    fun removeDvrConfig() = storage.remove("dvrConfig")
    fun removeDefaultImageUrl() = storage.remove("defaultImageUrl")
    fun removePBRsConfig() = storage.remove("PBRsConfig")
    fun removeExtenalHost() = storage.remove("externalHost")

    /**
     * Removes twenty keys, including env, loginType and mkSSOBaseUrl. Afterwards
     * getSelectedEnvironment returns TMO, getLoginType returns DEFAULT and getMKSSOBaseUrl returns
     * an empty string. Keys left in place include guestToken, guestTokenExpiration, userDeviceId,
     * locale, appsHub, expiryVisible, dvrConfig and PBRsConfig, so their getters keep returning
     * the saved values.
     */
    fun clearMKCacheValues() {
        storage.remove("accessToken")
        storage.remove("refreshToken")
        storage.remove("tokenExpiration")
        storage.remove("bootstrap")
        storage.remove("vodHubId")
        storage.remove("selectedProfileId")
        storage.remove("userDeviceType")
        storage.remove("env")
        storage.remove("playerUrl")
        storage.remove("ratingList")
        storage.remove("uriPivots")
        storage.remove("loginType")
        storage.remove("translations")
        storage.remove("subscriptionsGroups")
        storage.remove("espnSDKCallLetters")
        storage.remove("disSDKCallLetters")
        storage.remove("hubMap")
        storage.remove("mkSSOBaseUrl")
        storage.remove("duplexIdQueue")
        storage.remove("CustomParameters")
        // This runs once, after all twenty removals. The setters, by contrast, call resetConfig
        // separately for each key they write.
        Controller.clearController()
    }

    /**
     * Removes only these eight keys and does not touch Controller. Its key set shares nothing with
     * clearMKCacheValues, so clearing both groups takes both calls.
     */
    fun clearEvergCacheValues() {
        // After these removals the ssoAccessToken, ssoHost, tenantId, apiUser and apiPassword
        // properties read null. baseHost is not in this group and keeps its value.
        storage.remove("ssoAccessToken")
        storage.remove("ssoRefreshToken")
        storage.remove("ssoHost")
        storage.remove("tenantId")
        storage.remove("apiUser")
        storage.remove("apiPassword")
        storage.remove("cpCustomerId")
        storage.remove("externalHost")
    }

}
