/*
 * A season of a series, numbered and linked back to its series by seriesId.
 */
package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class VOSeason(
    val id: String? = null,
    val name: String? = null,
    val seasonNumber: Int? = null,
    val seriesId: String? = null,
)
