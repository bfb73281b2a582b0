package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class VOTvShowReference(
    val tvShowId: String? = null,
    val tvShowTitle: String? = null,
    val seasonId: String? = null,
    val seasonNumber: String? = null,
    val episodeNumber: String? = null,
)
