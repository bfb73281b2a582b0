/*
 * Stores app settings and session data in one SharedPreferences instance. Typed save and get
 * overloads each wrap a single key. Objects such as the profile, environment, IP status and
 * playback options are stored as Gson JSON strings, and the getters fall back when parsing fails.
 * The bulk removal methods clear fixed sets of keys for sign-out and reset flows. The parental
 * level is snapped to the values that client configuration allows, both when it is written and
 * when it is read. All writes use apply() except removeAllInteraction, which uses commit().
 */
package com.galnevex.core.preferences

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.Resource
import com.galnevex.common.domain.login.ProfileDomain
import com.galnevex.common.domain.login.ProfileIpStatus
import com.galnevex.common.domain.login.UserStatus
import com.galnevex.common.domain.settings.PlaybackOptionItem
import java.util.UUID

class PreferenceServiceImpl(
    private val sharedPreferences: SharedPreferences,
    private val clientConfigurationProvider: ClientConfigurationProvider,
    private val gson: Gson,
) : PreferenceService {

    override fun savePreference(key: String, value: String?) {
        // Each setter opens its own editor and calls apply(). This updates the in-memory values at
        // once and writes to disk in the background, so a get made right after sees the new value.
        with(sharedPreferences.edit()) {
            putString(key, value)
            apply()
        }
    }

    override fun savePreference(key: String, value: Boolean) {
        with(sharedPreferences.edit()) {
            putBoolean(key, value)
            apply()
        }
    }

    /**
     * The value is narrowed to Float, so a Double with more precision than a Float can hold comes
     * back rounded when read through the Double? getter.
     */
    override fun savePreference(key: String, value: Double) {
        with(sharedPreferences.edit()) {
            putFloat(key, value.toFloat())
            apply()
        }
    }

    override fun savePreference(key: String, value: Int) {
        with(sharedPreferences.edit()) {
            putInt(key, value)
            apply()
        }
    }

    override fun savePreference(key: String, value: Long) {
        with(sharedPreferences.edit()) {
            putLong(key, value)
            apply()
        }
    }

    override fun getPreference(key: String): String? {
        return sharedPreferences.getString(key, null)
    }

    override fun getPreference(key: String, default: Int): Int {
        return sharedPreferences.getInt(key, default)
    }

    override fun getPreference(key: String, default: String): String {
        return sharedPreferences.getString(key, null) ?: default
    }

    /**
     * Uses -1f to mean absent, so a missing key returns the caller's rating, and so does a stored
     * value of exactly -1.0.
     */
    override fun getPreference(key: String, rating: Double?): Double? {
        val value = sharedPreferences.getFloat(key, -1f)
        if (value != -1f) return value.toDouble()
        return rating
    }

    /**
     * A null default becomes 0, so a missing key always yields a non-null Long.
     */
    override fun getPreference(key: String, rating: Long?): Long {
        return sharedPreferences.getLong(key, rating ?: 0)
    }

    override fun getPreference(key: String, rating: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, rating)
    }

    /**
     * A profile with an empty id is ignored. Otherwise the JSON and the id are written under two
     * keys that the getter and the removal methods keep in step.
     */
    override fun saveProfileDomain(profileDomain: ProfileDomain) {
        if (profileDomain.id.isNotEmpty()) {
            savePreference("PROFILE_DOMAIN", Gson().toJson(profileDomain))
            savePreference("PROFILE_DOMAIN_ID", profileDomain.id)
        }
    }

    /**
     * A missing key gives a null string, for which Gson returns null. Malformed JSON makes
     * fromJson throw, and both profile keys are then removed so the next call does not fail the
     * same way.
     */
    override fun getProfileDomain(): ProfileDomain? {
        return try {
            Gson().fromJson(
                getPreference("PROFILE_DOMAIN"),
                ProfileDomain::class.java,
            )
        } catch (e: Exception) {
            removePreference("PROFILE_DOMAIN")
            removePreference("PROFILE_DOMAIN_ID")
            null
        }
    }

    override fun removePreference(key: String) {
        with(sharedPreferences.edit()) {
            remove(key)
            apply()
        }
    }

    /**
     * All removals share one editor and land together. Keys not listed here, such as SECURE_ID,
     * SELECTED_ENV and CUTV_AVAILABILITY, survive, and so does every key that only
     * removeAllUserData clears.
     */
    override fun removeTokenData() {
        with(sharedPreferences.edit()) {
            remove("token")
            remove("EVERGENT_TOKEN")
            remove("username")
            remove("ACCOUNT_NUMBER")
            remove("password")
            remove("COUNTY")
            remove("token_OTT")
            remove("STOV_ENABLED")
            remove("CUTV_ENABLED")
            remove("USER_CREDIT")
            remove("TERMINAL_ID")
            remove("PROFILE_DOMAIN")
            remove("PROFILE_DOMAIN_ID")
            remove("PARENTAL_LEVEL")
            remove("USER_STATUS")
            remove("USER_DISCTRICT")
            remove("USER_PROVINCE")
            remove("MAX_DEVICES_REACHED")
            apply()
        }
    }

    /**
     * This clears more keys than removeTokenData, including device, FCM, skin and parental rating
     * keys, but it leaves MAX_DEVICES_REACHED, SECURE_ID, SELECTED_ENV and PROFILE_IP_STATUS in
     * place.
     */
    override fun removeAllUserData() {
        with(sharedPreferences.edit()) {
            remove("token")
            remove("EVERGENT_TOKEN")
            remove("COUNTY")
            remove("username")
            remove("ACCOUNT_NUMBER")
            remove("password")
            remove("token_OTT")
            remove("settings_token")
            remove("BOUQUET_ID")
            remove("token_media_live")
            remove("current_device")
            remove("token_compass")
            remove("STOV_ENABLED")
            remove("CUTV_ENABLED")
            remove("SM_OFFER")
            remove("FCM_TOKEN")
            remove("USER_CREDIT")
            remove("TERMINAL_ID")
            remove("PROFILE_DOMAIN")
            remove("PROFILE_DOMAIN_ID")
            remove("SKIN")
            remove("PARENTAL_LEVEL")
            remove("PARENTAL_RATING")
            remove("USER_STATUS")
            remove("USER_DISCTRICT")
            remove("USER_PROVINCE")
            apply()
        }
    }

    override fun removeUserTokenAndCounty() {
        with(sharedPreferences.edit()) {
            remove("token")
            remove("EVERGENT_TOKEN")
            remove("COUNTY")
            remove("TERMINAL_ID")
            apply()
        }
    }

    /**
     * Reads the stored level, defaulting to the configured defaultRating. If the allowed list is
     * non-empty and lacks that level, it returns the smallest allowed value below it, or
     * defaultRating if none is below. For allowed [7, 12, 16, 18] and a stored 14, the values
     * below are [7, 12], so 7 is returned. The snapped value is not written back.
     */
    override fun getParentalLevel(): Int {
        val prefs = sharedPreferences

        var defaultRatingFromConfig = clientConfigurationProvider.getAvailableAllowedContentParentalContent()

        val parentalLevel =
            prefs.getInt("PARENTAL_LEVEL", clientConfigurationProvider.defaultRating)

        var defaultRating = parentalLevel

        if (defaultRatingFromConfig.isNotEmpty() && !defaultRatingFromConfig.contains(parentalLevel)) {

            defaultRating =
                defaultRatingFromConfig.filter { it < parentalLevel }.minOrNull()
                    ?: clientConfigurationProvider.defaultRating

        }

        return defaultRating
    }

    /**
     * Applies the same snapping as getParentalLevel before storing. When the snapped value is in
     * the allowed list, a later read with the same configuration returns it unchanged.
     */
    override fun setParentalLevel(parentalLevel: Int) {
        val prefs = sharedPreferences
        val editor = prefs.edit()

        val defaultRatingFromConfig =
            clientConfigurationProvider.getAvailableAllowedContentParentalContent()

        var defaultRating = parentalLevel

        if (defaultRatingFromConfig.isNotEmpty() && !defaultRatingFromConfig.contains(parentalLevel)) {

            defaultRating =
                defaultRatingFromConfig.filter { it < parentalLevel }.minOrNull()
                    ?: clientConfigurationProvider.defaultRating

        }

        editor.putInt("PARENTAL_LEVEL", defaultRating)
        editor.apply()
    }

    override fun setUserStatus(userStatus: UserStatus) {
        with(sharedPreferences.edit()) {
            putInt("USER_STATUS", userStatus.toInt())
            apply()
        }
    }

    override fun getUserStatus(): UserStatus {
        // A status that was never saved reads as 0 and is passed to UserStatus.fromInt.
        return UserStatus.fromInt(getPreference("USER_STATUS", 0))
    }

    /**
     * Wipes every key, SECURE_ID included, so getUniqueAndroidId must then regenerate or re-read
     * the id.
     */
    override fun removeAll() {
        with(sharedPreferences.edit()) {
            clear().apply()
        }
    }

    override fun removeAllInteraction() {
        val prefsEditor: SharedPreferences.Editor = sharedPreferences.edit()
        // commit() writes synchronously and blocks until the disk write finishes, unlike the
        // apply() in removeAll.
        prefsEditor.clear().commit()
    }

    override fun getCuEnabled(): Boolean {
        return sharedPreferences.getBoolean("CUTV_ENABLED", false)
    }

    override fun setCuEnabled(enabled: Boolean) {
        with(sharedPreferences.edit()) {
            putBoolean("CUTV_ENABLED", enabled)
            apply()
        }
    }

    /**
     * Uses -1 to mean unset, and any negative stored value reads as null. The setter stores -1 for
     * null, so the null round-trips.
     */
    override fun getCuAvailabilityInMillis(): Long? {
        val value = sharedPreferences.getLong("CUTV_AVAILABILITY", -1)
        if (value < 0) return null
        return value
    }

    override fun setCuAvailabilityInMillis(availabilityInMillis: Long?) {
        with(sharedPreferences.edit()) {
            putLong("CUTV_AVAILABILITY", availabilityInMillis ?: -1L)
            apply()
        }
    }

    override fun getStovEnabled(): Boolean {
        return sharedPreferences.getBoolean("STOV_ENABLED", false)
    }

    override fun setStovEnabled(enabled: Boolean) {
        with(sharedPreferences.edit()) {
            putBoolean("STOV_ENABLED", enabled)
            apply()
        }
    }

    override fun getProvince(): String? {
        return sharedPreferences.getString("USER_PROVINCE", null)
    }

    override fun setProvince(province: String?) {
        with(sharedPreferences.edit()) {
            putString("USER_PROVINCE", province)
            apply()
        }
    }

    override fun getDistrict(): String? {
        return sharedPreferences.getString("USER_DISCTRICT", null)
    }

    override fun setDistrict(district: String?) {
        with(sharedPreferences.edit()) {
            putString("USER_DISCTRICT", district)
            apply()
        }
    }

    /**
     * The id is cached under SECURE_ID, so later calls return the same value until that key is
     * cleared by removeAll or removeAllInteraction. A null from Settings.Secure also lands in the
     * catch block, because isEmpty on it throws.
     */
    override fun getUniqueAndroidId(context: Context): String? {

        var uniqueId = sharedPreferences.getString("SECURE_ID", null)

        if (uniqueId == null || uniqueId.isEmpty()) {

            // Falls back to a random id when the system id is missing or empty
            uniqueId = try {
                val id =
                    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                if (id.isEmpty()) throw Exception() else id
            } catch (e: Exception) {
                UUID.randomUUID().toString()
            }

            savePreference("SECURE_ID", uniqueId)
        }

        return uniqueId

    }

    override fun getIsKidsProfile(): Boolean {
        // A missing profile or type becomes an empty string, so only a type equal to KIDS in any
        // letter case returns true.
        return getProfileDomain()?.type?.uppercase().orEmpty() == "KIDS"
    }

    override fun saveEnvironment(resource: Resource) {
        // An environment with an empty id is never stored, so the previous selection stays.
        if (resource.id.isNotEmpty()) {
            savePreference("SELECTED_ENV", Gson().toJson(resource))
        }
    }

    /**
     * Malformed JSON removes the key, and a missing key returns null through Gson's null handling.
     */
    override fun getEnvironment(): Resource? {
        return try {
            Gson().fromJson(
                getPreference("SELECTED_ENV"),
                Resource::class.java,
            )
        } catch (e: Exception) {
            removePreference("SELECTED_ENV")
            null
        }
    }

    override fun saveProfileIpStatus(ipStatus: ProfileIpStatus) {
        savePreference(
            "PROFILE_IP_STATUS",
            Gson().toJson(ipStatus)
        )
    }

    /**
     * A missing key returns null without parsing. A parse failure also returns null but, unlike
     * getProfileDomain, leaves the stored string in place.
     */
    override fun getProfileIpStatus(): ProfileIpStatus? {
        return getPreference("PROFILE_IP_STATUS")?.let { storedIpStatus ->
            try {
                Gson().fromJson<ProfileIpStatus>(
                    storedIpStatus,
                    object : TypeToken<ProfileIpStatus>() {}.type
                )
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun savePlaybackOptionItem(key: String, value: PlaybackOptionItem) {
        savePreference(key, Gson().toJson(value))
    }

    /**
     * A value saved as plain text rather than an object JSON makes the injected gson throw. The
     * raw string is then wrapped in a PlaybackOptionItem, so such values still read back. A
     * missing key yields null.
     */
    override fun getPlaybackOptionItem(key: String): PlaybackOptionItem? {
        return getPreference(key).let {
            try {
                gson.fromJson(it, PlaybackOptionItem::class.java)
            } catch (e :Exception) {
                it?.let { PlaybackOptionItem(it) }
            }
        }
    }

    override fun isLoggedIn(): Boolean {
        // This is true only while the token key holds a non-empty string. removeTokenData,
        // removeAllUserData and removeUserTokenAndCounty all remove that key, so it is false after
        // any of them.
        return !getPreference("token").isNullOrEmpty()
    }

}
