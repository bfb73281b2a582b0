/*
 * Short-code sign-in state: the code, the interval before checking again, and any tokens issued.
 */
package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class VOShortCodeAuth(
    val status: String? = null,
    val shortCodeAuth: String? = null,
    val nextCheckInterval: Int? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val expirationDate: String? = null,
)
