/*
 * Holds one recommended item decoded from JSON, as listed by VOVideoRecommendationList. Every
 * property is nullable with a null default, so absent keys decode to null.
 */
package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class VOVideoRecommendation(
    val assetId: String? = null,
    val contentId: String? = null,
    val resultId: String? = null,
    val name: String? = null,
    val title: String? = null,
    val images: List<VOAttachment>? = null,
    val contentType: String? = null,
    val contentRating: String? = null,
    val ratingLevel: Int? = null,
    val tvAgeRating: Int? = null,
    val tvAgelabel: String? = null,
    val genre: List<VOGenre>? = null,
    val cast: List<VOCast>? = null,
    val type: String? = null,
    val seasonId: String? = null,
    val seasonName: String? = null,
    val seasonNumber: String? = null,
    val episodeName: String? = null,
    val episodeId: String? = null,
)
