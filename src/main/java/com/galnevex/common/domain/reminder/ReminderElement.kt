package com.galnevex.common.domain.reminder

import java.io.Serializable

/**
 * A reminder for an event of a channel; profileId is the profile that asked for it.
 */
data class ReminderElement(
    val programId: String = "",
    val channelId: String = "",
    val title: String = "",
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val imageUrl: String = "",
    val profileId: String = "",
    val notified: Boolean = false
) : Serializable {
    fun toReminderElementProfile(profileId: String): ReminderElement = copy(profileId = profileId)
}
