package com.galnevex.common.domain.subscription

/**
 * A season on sale, and its episodes.
 */
data class SeriesInfo(
    val seasonId: String = "",
    val price: Double? = null,
    val currency: String? = null,
    val episodes: List<VODInfo> = emptyList()
)
