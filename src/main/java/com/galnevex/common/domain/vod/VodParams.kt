/*
 * Pairs a VOD filter with whether it is being fetched for the first time.
 */
package com.galnevex.common.domain.vod

data class VodParams(
    val filter: VodFilter,
    val firstTimeFetched: Boolean
)
