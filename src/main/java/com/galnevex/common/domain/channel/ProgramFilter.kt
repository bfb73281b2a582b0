package com.galnevex.common.domain.channel

/**
 * The events of a channel between two times (epoch milliseconds), with the extra query filters.
 */
data class ProgramFilter(
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val channelId: String = "",
    val channel: AssetLive? = null,
    val filters: MutableMap<String, Any> = mutableMapOf()
) {
    constructor(dateFrom: Long, dateTo: Long, channelId: String, channel: AssetLive?) :
        this(startTime = dateFrom, endTime = dateTo, channelId = channelId, channel = channel)

    constructor(dateStart: Long, dateEnd: Long, channelExternalId: String?) :
        this(startTime = dateStart, endTime = dateEnd, channelId = channelExternalId.orEmpty())

    val startDate: Long
        get() = startTime

    val endDate: Long
        get() = endTime

    val channelIsPayPerView: Boolean
        get() = channel?.isPayPerView == true

    // Asks for the events of ghost channels too.
    fun addGhostFilter(): ProgramFilter {
        filters["ghost"] = true
        return this
    }
}
