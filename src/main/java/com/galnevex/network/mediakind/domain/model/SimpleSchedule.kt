package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The events of one channel in a time range.
 */
data class SimpleSchedule(
    @SerializedName(value = "channelId", alternate = ["externalChannelId"]) val channelId: String? = null,
    @SerializedName("programs") val programs: List<ExtendedProgram> = emptyList()
)
