package com.galnevex.common.domain.notifications

/**
 * A notification the user received, kept in the history.
 */
data class NotificationElement(
    val id: String,
    val title: String = "",
    val message: String = "",
    val date: Long = System.currentTimeMillis(),
    val deepLink: String? = null
)
