package com.galnevex.common.domain.sessionmanager

/**
 * Opens (or keeps) a streaming session of this device under the account's offer.
 */
data class SessionRequest(
    val id: String,
    val deviceId: String,
    val offer: String,
    val sessionType: String
)
