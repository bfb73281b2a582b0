/*
 * Holds one video asset decoded from JSON with kotlinx.serialization. It is used as the episode
 * items of VOGetEpisodeListResponse and as the single asset of VOGetVideoAssetResponse. Every
 * property is nullable and defaults to null, so a JSON object that leaves out any key still
 * decodes, and the missing values read as null.
 */
package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Several properties read a JSON key other than their own name: contentId from "externalId",
 * contentImages from "attachments", assetType from "year", stationId from "externalChannelId",
 * genre from "genreEntityList", absoluteStartUtc and absoluteEndUtc from "startDate" and
 * "endDate", and tvAgeRating and tvAgeRatingLabel from "prLevel" and "prName". Renaming one of
 * these properties keeps its JSON key.
 */
@Serializable
data class VOVideoAsset(
    val assetClass: String? = null,
    @SerialName("externalId") val contentId: String? = null,
    val id: String? = null,
    val name: String? = null,
    val title: String? = null,
    @SerialName("attachments") val contentImages: List<VOAttachment>? = null,
    @SerialName("year") val assetType: Int? = null,
    @SerialName("externalChannelId") val stationId: String? = null,
    val number: Int? = null,
    val description: String? = null,
    val synopsis: String? = null,
    val tvShowReference: VOTvShowReference? = null,
    val duration: Int? = null,
    @SerialName("genreEntityList") val genre: List<VOGenre>? = null,
    val cast: List<VOCast>? = null,
    val quality: List<String>? = null,
    @SerialName("startDate") val absoluteStartUtc: Long? = null,
    @SerialName("endDate") val absoluteEndUtc: Long? = null,
    val dvrSubscriptionId: String? = null,
    val dvrSubscriptionItemsId: String? = null,
    val dvrContentSubscriptionStatus: String? = null,
    val isSeriesRecording: Boolean? = null,
    val ageRestriction: Boolean? = null,
    val pbrs: List<String>? = null,
    val isGhostChannel: Boolean? = null,
    val expiryDate: Long? = null,
    @SerialName("prLevel") val tvAgeRating: Int? = null,
    @SerialName("prName") val tvAgeRatingLabel: String? = null,
    val winkLevelRating: List<String>? = null,
    val isLocked: Boolean? = null,
    val servicePlans: List<VOServicePlan>? = null,
    val isDownloadable: Boolean? = null,
    val isCatchUpEnabled: Boolean? = null,
    val extraFields: List<VOExtrafield>? = null,
)
