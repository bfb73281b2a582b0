package com.galnevex.common.domain.request

/**
 * The events of a channel between two times, fetched in pages of limit and retried up to
 * maxRetry times.
 */
data class ProgramRequest(
    val channelId: String,
    val startDate: Long,
    val endDate: Long,
    val limit: Int = 50,
    var retry: Int = 0,
    val maxRetry: Int = 3,
    val programId: String? = null
)
