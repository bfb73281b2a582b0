/*
 * The item a bookmark points at (VOBookmark's "content"), with episode, season and series details
 * that may be null; cover_images and images are separate image lists.
 */
package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class VOBookmarkEvent(
    val id: String? = null,
    val contentType: String? = null,
    val name: String? = null,
    val typeId: Int? = null,
    val episodeNumber: Int? = null,
    val seasonNumber: Int? = null,
    val seasonId: String? = null,
    val seriesName: String? = null,
    val seriesId: String? = null,
    @Suppress("PropertyName")
    val cover_images: List<VOBookmarkImage>? = null,
    val images: List<VOBookmarkImage>? = null,
)
