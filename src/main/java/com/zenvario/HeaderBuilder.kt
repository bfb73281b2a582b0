/*
 * Builds HTTP header maps for player, auth and app requests as HeaderMap instances. Each builder
 * fills its fixed keys first and then copies in caller-supplied custom headers, so a custom entry
 * with the same key replaces the fixed value. createAppAuthHeaders composes the auth and app
 * builders.
 */
package com.zenvario

import com.mirovio.mkplayer.util.MKUtil

object HeaderBuilder {

    /**
     * Open so HeaderMap can extend it; both are plain HashMaps with String keys and values.
     */
    open class StringMap : HashMap<String, String>()

    class HeaderMap : StringMap()

    @JvmStatic
    fun createPlayerHeaders(
        authToken: String,
        deviceProfile: String,
        avIMCVersion: String,
        customHeaders: HashMap<String, String>?,
    ): HeaderMap {
        val headerMap =
            HeaderMap().apply {
                this["AuthorizationToken"] = authToken
                this["DeviceProfile"] = deviceProfile
                this["AzukiIMC"] = avIMCVersion
                this["User-Agent"] = MKUtil.userAgent
            }
        /**
         * Applied last, so custom headers override any fixed key; null adds nothing.
         */
        customHeaders?.let {
            headerMap.putAll(it)
        }
        return headerMap
    }

    @JvmStatic
    fun createAuthHeaders(
        authToken: String,
        locationDetails: String?,
        customHeaders: HashMap<String, String>?,
    ): HeaderMap {
        val headerMap =
            HeaderMap().apply {
                this["AuthorizationToken"] = authToken
                this["DeviceProfile"] = MKUtil.deviceProfile
                this["AzukiIMC"] = "IMC7.4.0_XX_Dx.x.x_Sx"
                this["User-Agent"] = MKUtil.userAgent
                // The location header is added only when locationDetails is non-null.
                locationDetails?.let {
                    this["X-LocationDetails"] = it
                }
            }
        customHeaders?.let {
            headerMap.putAll(it)
        }
        return headerMap
    }

    @JvmStatic
    fun createAppAuthHeaders(
        authToken: String,
        appName: String,
        locationDetails: String?,
        customHeaders: HashMap<String, String>?,
    ): HeaderMap {
        val playerHeaders = createAuthHeaders(authToken, locationDetails, customHeaders)
        val appHeaders = createAppHeaders(appName)
        // App headers go in first, so any auth or custom entry with the same key, including
        // ApplicationToken, wins.
        return HeaderMap().apply {
            putAll(appHeaders)
            putAll(playerHeaders)
        }
    }

    @JvmStatic
    fun createAppHeaders(
        appName: String,
    ): HeaderMap {
        val headerMap =
            HeaderMap().apply {
                this["ApplicationToken"] = appName
            }
        return headerMap
    }
}
