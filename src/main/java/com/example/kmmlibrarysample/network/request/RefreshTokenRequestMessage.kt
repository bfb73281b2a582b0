/*
 * JSON body for a token refresh: tenant, user, pass and refresh token.
 */
package com.example.kmmlibrarysample.network.request

import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenRequestMessage(
    val tenantId: String?,
    val user: String?,
    val pass: String?,
    val ssoRefreshToken: String?
)
