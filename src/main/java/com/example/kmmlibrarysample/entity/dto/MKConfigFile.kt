/*
 * Holds a JSON configuration that kotlinx.serialization decodes, with every field nullable and
 * defaulting to null, so keys absent from the input stay null. Its methods either convert the
 * rating fields into the domain VOParentalRating or re-encode single sections as JSON strings
 * using the default Json instance.
 */
package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.domain.common.VOParentalRating
import com.example.kmmlibrarysample.entity.domain.common.VORatingList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The SerialName annotations bind JSON keys such as heartbeat_interval or playbackBusinessRules to
 * the differently named Kotlin properties.
 */
@Serializable
data class MKConfigFile(
    val ratingSystem: String? = null,
    val ratingList: List<MKRatingList>? = null,
    val dynamicPivots: List<String>? = null,
    @SerialName("ESPNSdkCallLetters")
    val espnSDKCallLetters: List<String>? = null,
    @SerialName("DISSdkCallLetters")
    val disSDKCallLetters: List<String>? = null,
    val hubMap: Map<String, List<String>>? = null,
    val appsHub: List<String>? = null,
    val initialLanguage: String? = null,
    @SerialName("expiryVisibleWithin")
    val expiryVisible: Map<String, Int>? = null,
    @SerialName("heartbeat_interval")
    val heartbeatInterval: String? = null,
    val inHomeDetection: MKInHomeDetection? = null,
    @SerialName("minGhostChannels")
    val minGhost: Int? = null,
    val dvrConfig: MKDvrConfig? = null,
    val channelMapRefreshTime: Int? = null,
    @SerialName("playbackBusinessRules")
    val pbrs: Map<String, List<String>>? = null,
    val remindersEnabled: Boolean? = null,
    val defaultFilterLocale: String? = null,
    val environments: Map<String, MKEnvironment>? = null,
    val customParameters: Map<String, List<String>>? = null,
) {
    /**
     * A null prLevel or prName becomes an empty string, while a null ratingList stays null in the
     * result.
     */
    fun toDomainParentalRating(): VOParentalRating = VOParentalRating(
        ratingSystem,
        ratingList?.map { VORatingList(it.prLevel ?: "", it.prName ?: "") }?.toList(),
    )

    fun toJsonStringParentalRating(): String = Json.encodeToString(
        VOParentalRating(
            ratingSystem,
            ratingList?.map { VORatingList(it.prLevel ?: "", it.prName ?: "") }?.toList(),
        )
    )
    /**
     * When the field is null, the encoded result is the JSON literal null rather than an empty
     * array.
     */
    fun toJsonStringUriPivots(): String = Json.encodeToString(dynamicPivots)

    fun toJsonStringESPNSdkCallLetters(): String = Json.encodeToString(espnSDKCallLetters)
    fun toJsonStringDISSdkCallLetters(): String = Json.encodeToString(disSDKCallLetters)
    fun toJsonStringHubMap(): String = Json.encodeToString(hubMap)
    fun toJsonStringAppsHub(): String = Json.encodeToString(appsHub)
    fun toJsonStringExpiryVisible(): String = Json.encodeToString(expiryVisible)
    /**
     * The interval is a String, so a value of 30 is encoded as the quoted JSON string "30".
     */
    fun toJsonStringHeartbeatInterval(): String = Json.encodeToString(heartbeatInterval)
    fun toJsonStringDvrConfig(): String = Json.encodeToString(dvrConfig)
    /**
     * Unlike the other encoders, a null map yields {} instead of null.
     */
    fun toJsonStringPBRsConfig(): String = Json.encodeToString(pbrs ?: emptyMap())
    fun toJsonStringCustomParameters(): String = Json.encodeToString(customParameters)
}
