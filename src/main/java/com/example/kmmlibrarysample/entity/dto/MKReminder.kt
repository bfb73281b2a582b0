/*
 * Reads one reminder for a program airing on a station and turns it into the domain VOReminder.
 */
package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.domain.common.VOReminder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MKReminder(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("ProgramId")
    val programID: String? = null,
    @SerialName("StartUtc")
    val startUTC: String? = null,
    @SerialName("StationId")
    val stationID: String? = null,
) {
    /**
     * Copies all four fields unchanged and keeps nulls, so a reply without StartUtc gives a
     * reminder whose startUTC is null.
     */
    fun toDomain(): VOReminder = VOReminder(id = id, programID = programID, startUTC = startUTC, stationID = stationID)
}
