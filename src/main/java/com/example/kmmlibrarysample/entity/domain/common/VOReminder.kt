package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A reminder of an airing; also the body that adds one.
 */
@Serializable
data class VOReminder(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("ProgramId")
    val programID: String? = null,
    @SerialName("StartUtc")
    val startUTC: String? = null,
    @SerialName("StationId")
    val stationID: String? = null,
)
