/*
 * An emergency alert pushed over the duplex channel: its short code, its priority and the channel
 * it concerns.
 */
package com.galnevex.network.mediakind.duplexNotifications

import com.galnevex.network.mediakind.domain.model.Channel
import com.google.gson.annotations.SerializedName

data class DuplexEASModel(
    @field:SerializedName("alertShortCode")
    val alertShortCode: String? = null,

    @field:SerializedName("priority")
    val priority: String? = null,

    @field:SerializedName("channel")
    val channel: Channel? = null,
)
