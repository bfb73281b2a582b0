package com.galnevex.common.domain.subscription

/**
 * Whether a request succeeded, with the service's message.
 */
data class SimpleResponse(
    val success: Boolean,
    val error: String? = null
)
