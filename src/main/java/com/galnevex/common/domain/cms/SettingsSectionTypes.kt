/*
 * Defines string keys for settings sections as compile-time constants, usable as when branch
 * labels; most keys equal their constant's name.
 */
package com.galnevex.common.domain.cms

/**
 * Each const val is inlined into callers at compile time, so changing a value needs those callers
 * rebuilt.
 */
object SettingsSectionTypes {
    const val USERNAME = "USERNAME"
    const val LOGIN = "LOGIN"
    const val REGISTER = "REGISTER"
    const val EMAIL = "EMAIL"
    const val CHANGE_PASSWORD = "CHANGE_PASSWORD"
    const val CHANGE_EMAIL = "CHANGE_EMAIL"
    const val DELETE_ACCOUNT = "DELETE_ACCOUNT"
    const val LOGOUT = "LOGOUT"
    const val SUBSCRIPTIONS = "SUBSCRIPTIONS"
    const val PROFILES = "PROFILES"
    const val CREATE = "CREATE"
    const val PARENTAL_RATING = "PARENTAL_RATING"
    const val LANGUAGES = "LANGUAGES"
    /**
     * The value differs from the name, so any code matching the raw string must use
     * AUDIO_LANGUAGE.
     */
    const val AUDIO = "AUDIO_LANGUAGE"
    const val FAVOURITE_CHANNELS = "FAVOURITE_CHANNELS"
    const val WIFI = "WIFI"
    /**
     * Here and in WIFI_DOWNLOAD the value puts WIFI last, reversing the constant name's word
     * order.
     */
    const val WIFI_PLAYBACK = "PLAYBACK_WIFI"
    const val WIFI_DOWNLOAD = "DOWNLOAD_WIFI"
    const val DOWNLOADS = "DOWNLOADS"
    const val RECORDINGS = "RECORDINGS"
    const val VIDEO_QUALITY = "VIDEO_QUALITY"
    const val ENVIRONMENT = "ENVIRONMENT"
    const val SYSTEM_INFORMATION = "SYSTEM_INFORMATION"
    const val SUPPORT_LINK = "SUPPORT_LINK"
    const val PLAYBACK_OPTIONS = "PLAYBACK_OPTIONS"
    const val DVR_PADDING = "DVR_PADDING"
    const val COMPANION_APP = "COMPANION_APP"
    const val DEVICES = "DEVICES"
    const val HOUSEHOLD_ID = "HOUSEHOLD_ID"
    const val NOTIFICATIONS = "NOTIFICATIONS"
    const val MODIFY_PIN = "MODIFY_PIN"
    const val FACEBOOK = "FACEBOOK"
    const val INSTAGRAM = "INSTAGRAM"
    const val TWITTER = "TWITTER"
    const val WHATSAPP = "WHATSAPP"
    const val CHAT = "CHAT"
    const val FAQ = "FAQ"
    const val INFO = "INFO"
    const val MODIFY_ADULT_PIN = "MODIFY_ADULT_PIN"
    const val MODIFY_CONTENT_PIN = "MODIFY_CONTENT_PIN"
    const val HELP = "HELP"
    const val ACCOUNT_CONFIG = "ACCOUNT_CONFIG"
}
