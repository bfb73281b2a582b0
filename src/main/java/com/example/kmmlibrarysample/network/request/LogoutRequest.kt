/*
 * JSON body holding only the access token, which may be null.
 */
package com.example.kmmlibrarysample.network.request

import kotlinx.serialization.Serializable

@Serializable
data class LogoutRequest(
    val accessToken: String?
)
