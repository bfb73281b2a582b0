package com.galnevex.common.domain

import android.content.Context
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.common.domain.login.ProfileIpStatus
import com.galnevex.common.domain.login.UserStatus
import com.galnevex.common.domain.settings.PlaybackOptionItem

interface PreferenceService {
    /**
     * This is read-only here and changes go through saveEnvironment. The same applies to
     * profileDomain and profileIpStatus.
     */
    val environment: Resource?
    fun saveEnvironment(resource: Resource?)
    val profileDomain: ProfileDomain?
    var userStatus: UserStatus?
    var district: String?
    var province: String?
    var cuAvailabilityInMillis: Long?
    var cuEnabled: Boolean
    /**
     * Non-null Int, unlike the nullable location and status fields above.
     */
    var parentalLevel: Int
    var stovEnabled: Boolean
    val profileIpStatus: ProfileIpStatus?
    fun saveProfileIpStatus(ipStatus: ProfileIpStatus?)
    fun saveProfileDomain(profileDomain: ProfileDomain?)

    fun getPlaybackOptionItem(key: String): PlaybackOptionItem?
    fun savePlaybackOptionItem(key: String, value: PlaybackOptionItem?)
    /**
     * getPreference(key) with one argument resolves to the String? overload, not the Boolean or
     * Long ones, because Kotlin prefers the candidate that needs no default argument. Passing a
     * bare null default is ambiguous among the String?, Double? and Long? overloads.
     */
    fun getPreference(key: String, defaultValue: String?): String?
    fun getPreference(key: String): String?
    fun getPreference(key: String, defaultValue: Int): Int
    fun getPreference(key: String, defaultValue: Boolean = true): Boolean
    fun getPreference(key: String, defaultValue: Double?): Double?
    fun getPreference(key: String, defaultValue: Long? = null): Long

    fun savePreference(key: String, value: String)
    fun savePreference(key: String, value: Boolean)
    fun savePreference(key: String, value: Int)
    fun savePreference(key: String, value: Double)
    fun savePreference(key: String, value: Long)
    fun removePreference(key: String)
    fun removeAll()
    fun removeAllUserData()
    fun removeUserTokenAndCounty()
    fun removeTokenData()
    /**
     * Both default to false, so an implementation that does not override them reports a
     * logged-out, non-kids user.
     */
    fun getIsKidsProfile(): Boolean = false
    val isLoggedIn: Boolean
        get() = false

    /**
     * Needs a Context and may return null, so callers must handle a missing id.
     */
    fun getUniqueAndroidId(context: Context): String?
    fun removeAllInteraction()

    /**
     * Stored entries are identified by the string values, not the constant names. Changing a value
     * means data saved under the old string is no longer found.
     */
    companion object {
        const val SHOW_TUTORIAL = "show_tutorial"
        const val EVERGENT_TOKEN = "EVERGENT_TOKEN"
        const val TOKEN_UCM = "TOKEN_UCM"
        const val TOKEN_COMPASS = "token_compass"
        const val AUDIO_PREFERENCE = "AUDIO_PREFERENCE"

        const val USERNAME_ID = "username_id"
        const val PASSWORD = "password"
        const val MEDIAPLAYERID = "media_player_id"
        const val GUEST_MODE = "guestMode"
        const val REFRESH_TOKEN = "token_refresh"
        const val TOKEN_EXPIRATION = "token_expiration"
        const val TOKEN_OTT = "token_OTT"
        const val TOKEN_MEDIALIVE = "token_media_live"
        const val TOKEN_PROFILE = "token_profile"
        const val TOKEN = "token"
        const val PROFILE_DOMAIN_ID = "PROFILE_DOMAIN_ID"
        const val PROFILE_ID = "PROFILE_ID"
        const val HOUSEHOLD_EXTERNAL_ID = "household_external_id"
        const val LAST_CHANNEL_ID = "last_channel"
        const val LAST_ACTIVE_VOD_FILTER_POS = "last_active_filter_vod_pos"

        const val SETTINGS_TOKEN = "settings_token"
        const val USERNAME = "username"
        const val SKIN = "SKIN"
        const val SELECTED_ENV = "SELECTED_ENV"
        const val BOUQUET_ID = "BOUQUET_ID"
        const val STOV_ENABLED = "STOV_ENABLED"
        const val STORE_MODE_IS_ACTIVE = "STORE_MODE_IS_ACTIVE"
        const val REMOTE_CONTROL = "REMOTE_CONTROL"
        const val REMOTE_CONTROL_CODE = "REMOTE_CONTROL_CODE"
        // The lowercase l in this value is part of the key and must stay as written.
        const val SHOUlD_SHOW_REMOTE_CONTROL = "SHOUlD_SHOW_REMOTE_CONTROL"
        // Stored under "STORE_NAME". The constant name and its value differ, as with KIDS_PROFILES
        // and IDACCOUNT.
        const val ACTIVE_STORE_NAME = "STORE_NAME"
        const val REFRESH_MENU_SECTION = "REFRESH_MENU_SECTION"
        const val SHOULD_REFRESH_RAILS = "SHOULD_REFRESH_RAILS"
        const val MAX_DEVICES_LIMIT = "MAX_DEVICES_LIMIT"
        const val MAX_DEVICES_REACHED = "MAX_DEVICES_REACHED"
        const val PROFILE_DOMAIN = "PROFILE_DOMAIN"
        const val PROFILE_IP_STATUS = "PROFILE_IP_STATUS"
        const val USER_PROVINCE = "USER_PROVINCE"
        const val USER_DISCTRICT = "USER_DISCTRICT"
        const val USER_STATUS = "USER_STATUS"
        const val CUTV_ENABLED = "CUTV_ENABLED"
        const val CUTV_AVAILABILITY = "CUTV_AVAILABILITY"
        const val USER_CREDIT = "USER_CREDIT"
        const val VIDEO_QUALITY = "VIDEO_QUALITY"
        const val APP_SESSION_ID = "APP_SESSION_ID"
        const val IS_ANALYTIC_ENABLE = "IS_ANALYTIC_ENABLE"
        const val FCM_TOKEN = "FCM_TOKEN"
        const val ANALYTIC_TIMER = "ANALYTIC_TIMER"
        const val ANALYTIC_PLAYER_TIMER = "ANALYTIC_PLAYER_TIMER"
        const val LAST_CALL = "LAST_CALL"
        const val REBOOT_MODE = "rebootMode"
        const val KIDS_MENU = "kidsMenu"
        const val CURRENT_DEVICE = "current_device"
        const val UPGRADE_MODE = "upgradeMode"
        const val ACCOUNT_NUMBER = "ACCOUNT_NUMBER"
        const val TERMINAL_ID = "TERMINAL_ID"
        const val IDPRODUCT = "idProduct"
        const val IDACCOUNT = "id_account"
        const val PARENTAL_PIN = "PARENTAL_PIN"
        const val ADULT_PIN = "ADULT_PIN"
        const val PRIMARY_AUDIO = "PRIMARY_AUDIO"
        const val SECONDARY_AUDIO = "SECONDARY_AUDIO"
        const val PRIMARY_SUBS = "PRIMARY_SUBS"
        const val SECONDARY_SUBS = "SECONDARY_SUBS"
        const val NPVR_PROFILE = "NPVR_PROFILE"
        const val DEVICE_TYPE = "DEVICE_TYPE"
        const val BINGE_COUNTDOWN = "BINGE_COUNTDOWN"
        const val SKIP_TIMER = "skip_timer"
        const val SKIP_BANNER_T = "skip_bannerT"
        const val SKIP_BANNER_F = "skip_bannerF"
        const val SKIP_ADS = "skip_ads"
        const val SKIP_BANNER_TIMER = "skip_banner_timer"
        const val SUBSCRIPTION_PRODUCTS = "SUBSCRIPTION_PRODUCTS"
        const val PURCHASE_PIN = "purchase_pin"
        const val IDENTIFIER = "identifier"
        const val SECURE_ID = "SECURE_ID"
        const val SYSTEM_NOTIFICATIONS_VIEWED = "SYSTEM_NOTIFICATIONS_VIEWED"
        const val NOTIFICATIONS_VIEWED = "NOTIFICATIONS_VIEWED"
        const val IDCRM = "idcrm"
        const val SCREEN_LOCK_DISABLED = "SCREEN_LOCK_DISABLED"
        const val PLAYER_CLOSED_PIP_MODE = "PLAYER_CLOSED_PIP_MODE"
        const val TIME_ZONE = "TIME_ZONE"
        const val SM_OFFER = "SM_OFFER"
        const val KIDS_PROFILES = "KIDS"
        const val COUNTY = "COUNTY"
        const val PARENTAL_LEVEL = "PARENTAL_LEVEL"
        const val PARENTAL_RATING = "PARENTAL_RATING"
        const val ACCOUNT_UID = "account_uid"
        const val ACCOUNT_NAME = "account_name"
        const val MEMBER_ID = "member_id"
        // The value ends with a space, and that space is part of the key. A hand-written literal
        // without it addresses a different entry.
        const val DUPLEX_NOTIFICATION_TIMER = "DUPLEX_NOTIFICATION_TIMER "
    }
}
