/*
 * A cast or crew member, with their role and any character played.
 */
package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class VOCast(
    val id: String? = null,
    val name: String? = null,
    val role: String? = null,
    val character: String? = null,
)
