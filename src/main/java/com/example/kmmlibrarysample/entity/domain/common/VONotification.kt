package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * A duplex message for the app: UI notifications, reminders, channel map changes, reboot, device
 * removal and emergency alerts (type tells which).
 */
@Serializable
data class VONotification(
    val id: String? = null,
    val title: String? = null,
    // the app's notification reads the text as its description
    @SerialName("description")
    val subtitle: String? = null,
    val extrafields: List<VOExtrafield>? = null,
    val type: String? = null,
    val programId: String? = null,
    val channelId: String? = null,
    val startTime: String? = null,
    // an emergency alert's short code, priority and channel
    val eas: JsonObject? = null,
)
