package com.galnevex.common.domain.vod

/**
 * A filter of the VOD section.
 */
data class FilterVod(
    val id: String,
    val name: String = "",
    val origin: String = "",
    val type: String = ""
)
