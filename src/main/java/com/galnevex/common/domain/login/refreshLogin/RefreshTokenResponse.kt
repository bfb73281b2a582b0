/*
 * A token refresh result holding access and refresh tokens and expiresIn, each nullable.
 */
package com.galnevex.common.domain.login.refreshLogin

data class RefreshTokenResponse(
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val expiresIn: Long? = null
)
