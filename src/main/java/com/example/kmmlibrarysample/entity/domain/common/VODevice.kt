/*
 * One of the household's devices (see VOHouseholdTerminals); currentDevice marks the one in use,
 * and lastUsedUtc stays text.
 */
package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class VODevice(
    val id: String? = null,
    val name: String? = null,
    val deviceType: String? = null,
    val deviceBucket: String? = null,
    val currentDevice: Boolean? = null,
    val lastUsedUtc: String? = null,
)
