package com.galnevex.common.domain.event

/**
 * Which event (or asset) to fetch the details of, on which channel and at what time.
 */
data class ExtraInfoEventParams(
    val eventId: String?,
    val channelId: String? = null,
    val startDate: Long? = null,
    val isProgram: Boolean = false,
    val startAtSec: Long? = null
) {
    val externalId: String
        get() = eventId.orEmpty()
}
