package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.Serializable

/**
 * The third-party in-home check.
 */
@Serializable
data class MK3PPIpStatus(
    val inHomeStatus: String? = null,
)
