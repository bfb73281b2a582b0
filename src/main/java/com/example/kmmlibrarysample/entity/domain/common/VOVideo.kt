package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A catalogue item of a feed (program, channel, app, package).
 */
@Serializable
data class VOVideo(
    val listingChannelNumber: String? = null,
    @SerialName("id") val entityId: String? = null,
    val attachments: List<VOAttachment>? = null,
    val itemTypeSource: String? = null,
    val itemId: String? = null,
    val extrafields: List<VOExtrafield>? = null,
    @SerialName("externalId") val targetId: String? = null,
    @SerialName("name") val entityName: String? = null,
    @SerialName("prLevel") val contentRating: Int? = null,
    @SerialName("prName") val packageAlias: String? = null,
    val targetPage: String? = null,
    @SerialName("contentType") val itemType: String? = null,
    val releaseYear: Int? = null,
    val hasSubcategories: Boolean? = null,
    val targetEntity: String? = null,
    val isAdult: Boolean? = null,
    val isAdultStore: Boolean? = null,
    val tempEpisodeId: String? = null,
    val type: String? = null,
    val genres: List<VOGenre>? = null,
)
