package com.galnevex.common.domain.channel

/**
 * What the EPG shows about one event: its VOD details, its recording and the events after it.
 */
data class CombinedProgramInfo(
    val assetVod: AssetVod? = null,
    val programRecordedInfo: AssetVod? = null,
    val upcomingEvents: List<Program> = emptyList()
)
