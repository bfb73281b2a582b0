/*
 * Favourite entry; only the two external ids are non-null.
 */
package com.galnevex.common.domain.channel

data class ContentFavourite(
    val id: String?,
    val contentType: String?,
    val externalContentId: String,
    val externalSeriesId: String
)
