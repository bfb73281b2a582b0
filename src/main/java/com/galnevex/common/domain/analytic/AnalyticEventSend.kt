package com.galnevex.common.domain.analytic

/**
 * The device and session data sent with each batch of analytic events.
 */
data class AnalyticEventSend(
    val connectionType: String? = null,
    val appSessionId: String? = null,
    val userAgent: String? = null,
    val versionName: String? = null,
    val serverVersion: String? = null,
    val appCode: String? = null,
    val ipAddress: String? = null
)
