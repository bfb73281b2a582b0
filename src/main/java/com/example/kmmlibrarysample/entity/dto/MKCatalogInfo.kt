package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.dto.common.MKImage
import com.example.kmmlibrarysample.entity.dto.common.MKRating
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The catalogue description of a library item or a VOD.
 */
@Serializable
data class MKCatalogInfo(
    @SerialName("UniversalProgramId")
    val universalProgramId: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("ShowType")
    val showType: String? = null,
    @SerialName("SeriesId")
    val seriesId: String? = null,
    @SerialName("SeasonId")
    val seasonId: String? = null,
    @SerialName("SeasonNumber")
    val seasonNumber: String? = null,
    @SerialName("EpisodeNumber")
    val episodeNumber: String? = null,
    @SerialName("RuntimeSeconds")
    val runtimeSeconds: Double? = null,
    @SerialName("Images")
    val images: List<MKImage>? = null,
    @SerialName("ImageBucketId")
    val imageBucketId: String? = null,
    @SerialName("SupportedImages")
    val supportedImages: List<String>? = null,
    @SerialName("Ratings")
    val ratings: List<MKRating>? = null,
    @SerialName("Tags")
    val tags: List<String>? = null,
    @SerialName("Entitlements")
    val entitlements: List<String>? = null,
)
