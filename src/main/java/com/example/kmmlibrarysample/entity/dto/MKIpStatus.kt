package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where the household's address is seen from: "Yes", "No" or unknown.
 */
@Serializable
data class MKIpStatus(
    @SerialName("InHome")
    val inHome: String? = null,
    @SerialName("InCountry")
    val inCountry: String? = null,
)
