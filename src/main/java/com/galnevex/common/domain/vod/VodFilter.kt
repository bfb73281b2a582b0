package com.galnevex.common.domain.vod

/**
 * The VOD section's current filter and the page size it loads.
 */
data class VodFilter(
    val origin: String,
    val id: String,
    val type: String,
    val pageSize: Int,
    val originType: String = "",
    val count: Int = 0,
    val offset: Int = 0,
    val sortId: String = "",
    val sortOrder: String = ""
)
