package com.galnevex.common.domain.login.evergent

/**
 * What the login gateway needs to open a session for this device: its type and secured id, the
 * host, and the identity token when it comes from another sign-in.
 */
data class MediakindLoginParams(
    val deviceType: String,
    val deviceSecuredId: String,
    val host: String,
    val idToken: String? = null,
    val tenandId: String? = null
) {
    // The names the login data source reads the same values under.
    val deviceId: String get() = deviceSecuredId
    val accessToken: String? get() = idToken
    val tenantId: String? get() = tenandId
}
