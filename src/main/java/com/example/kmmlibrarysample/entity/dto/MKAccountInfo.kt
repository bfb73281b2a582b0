/*
 * Account identifier and DVR capability text, read from capitalised JSON keys; both optional.
 */
package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MKAccountInfo(
    @SerialName("AccountId")
    val accountId: String? = null,
    @SerialName("DvrCapability")
    val dvrCapability: String? = null,
)
