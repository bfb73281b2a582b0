package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class VOHouseholdTerminals(
    val currentDevice: String? = null,
    val devices: List<VODevice>? = null,
)
