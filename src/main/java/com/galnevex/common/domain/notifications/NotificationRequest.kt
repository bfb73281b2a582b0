package com.galnevex.common.domain.notifications

/**
 * Registers this installation's push token for the application.
 */
data class NotificationRequest(
    val fcm_token: String,
    val applicationId: String
) {
    val token: String
        get() = fcm_token
    val appId: String
        get() = applicationId
}
