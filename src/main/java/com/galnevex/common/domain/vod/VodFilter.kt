package com.galnevex.common.domain.vod

/**
 * The VOD section's current filter and the page size it loads.
 */
data class VodFilter(
    val origin: String,
    val id: String,
    val type: String,
    val pageSize: Int
)
