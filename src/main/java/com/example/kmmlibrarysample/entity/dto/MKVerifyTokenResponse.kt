/*
 * Holds the expiration date a token check returns, kept as raw text and null when absent.
 */
package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MKVerifyTokenResponse(
    @SerialName("ExpirationDate")
    val expirationDate: String? = null,
)
