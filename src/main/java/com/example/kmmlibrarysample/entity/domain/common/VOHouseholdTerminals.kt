package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VOHouseholdTerminals(
    // the client reads the household's devices as its terminals, and the current one beside them
    @SerialName("householdId")
    val currentDevice: String? = null,
    @SerialName("terminals")
    val devices: List<VODevice>? = null,
)
