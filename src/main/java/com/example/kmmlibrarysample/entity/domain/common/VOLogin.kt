/*
 * Login result: a status, access and refresh tokens, their expiry as text, and a registration
 * code.
 */
package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class VOLogin(
    val status: String? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val tokenExpires: String? = null,
    val registrationCode: String? = null,
)
