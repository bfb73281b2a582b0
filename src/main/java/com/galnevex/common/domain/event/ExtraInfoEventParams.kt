package com.galnevex.common.domain.event

/**
 * Which event (or asset) to fetch the details of, on which channel and at what time.
 */
data class ExtraInfoEventParams(
    val eventId: String?,
    val channelId: String? = null,
    private val start: Long? = null,
    val isProgram: Boolean = false,
    val startAtSec: Long? = null
) {
    val externalId: String
        get() = eventId.orEmpty()

    /** The event's start, given third or, as the info pages give it, as startAtSec. */
    val startDate: Long?
        get() = start ?: startAtSec
}
