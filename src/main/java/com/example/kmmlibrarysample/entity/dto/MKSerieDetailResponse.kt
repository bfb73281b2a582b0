package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.dto.common.MKImage
import com.example.kmmlibrarysample.entity.dto.common.MKScheduledEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A series with its seasons; scheduled holds its coming airings once they are fetched.
 */
@Serializable
data class MKSerieDetailResponse(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("Description")
    val description: String? = null,
    @SerialName("Images")
    val images: List<MKImage>? = null,
    @SerialName("ImageBucketId")
    val imageBucketId: String? = null,
    @SerialName("SupportedImages")
    val supportedImages: List<String>? = null,
    @SerialName("Seasons")
    val seasons: List<MKSeason>? = null,
    var scheduled: List<MKScheduledEvent>? = null,
)

@Serializable
data class MKSeason(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("SeasonNumber")
    val seasonNumber: Int? = null,
)
