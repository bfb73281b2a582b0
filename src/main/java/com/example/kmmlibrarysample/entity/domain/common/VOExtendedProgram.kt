/*
 * A program's full detail: descriptive text, images and genres, start and end times as Long
 * values, age rating and lock flags, and the recording subscription it belongs to, if any.
 */
package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

/**
 * All fields default to null, so a response may omit any key and still decode.
 */
@Serializable
data class VOExtendedProgram(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val startUtc: Long? = null,
    val endUtc: Long? = null,
    val episodeType: String? = null,
    val synopsis: String? = null,
    val images: List<VOAttachment>? = null,
    val genre: List<VOGenre>? = null,
    val name: String? = null,
    val releaseYear: Int? = null,
    val quality: List<String>? = null,
    val dvrSubscriptionId: String? = null,
    val dvrSubscriptionItemsId: String? = null,
    val dvrContentSubscriptionStatus: String? = null,
    val isSeriesRecording: Boolean? = null,
    val tvAgeRating: Int? = null,
    val tvAgeRatingLabel: String? = null,
    val isDownloadable: Boolean? = null,
    val isLocked: Boolean? = null,
    val ageRestriction: Boolean? = null,
    val pbrs: List<String>? = null,
)
