package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

/** A recording (or a scheduled one); times are epoch milliseconds. */
@Serializable
data class VODvrProgram(
    val id: String? = null,
    val programId: String? = null,
    val seriesId: String? = null,
    val name: String? = null,
    val description: String? = null,
    val startDate: Long? = null,
    val endDate: Long? = null,
    val seasonNumber: Int? = null,
    val episodeName: String? = null,
    val episodeNumber: String? = null,
    val channelId: String? = null,
    val recordingStatus: String? = null,
    val recordingId: String? = null,
    val recordingItemId: String? = null,
    val playId: String? = null,
    val isPlayable: Boolean? = null,
)

/** The recorder's space and its recordings by state. */
@Serializable
data class VODvrInfo(
    val expired: Boolean? = null,
    val diskFullPercentage: Long? = null,
    val totalQuotaBytes: Long? = null,
    val totalQuotaTimeSeconds: Long? = null,
    val consumedQuotaBytes: Long? = null,
    val consumedQuotaTimeSeconds: Long? = null,
    val recorded: List<VODvrProgram>? = null,
    val recording: List<VODvrProgram>? = null,
    val scheduled: List<VODvrProgram>? = null,
    val failured: List<VODvrProgram>? = null,
)

/** A setting of a new recording, the values it takes and the one it starts with. */
@Serializable
data class VORecordingOption(
    val id: String? = null,
    val name: String? = null,
    val values: List<String> = emptyList(),
    val default: String? = null,
)

/** What a recording request made: the subscription, its item when known, and its state. */
@Serializable
data class VODvrRecordingState(
    val recordingId: String? = null,
    val recordingItemId: String? = null,
    val status: String? = null,
)
