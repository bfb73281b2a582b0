/*
 * JSON body updating the profile with the given non-null id; the remaining fields are nullable,
 * and pin, code, parentalControlLevel and avatar default to null.
 */
package com.example.kmmlibrarysample.network.request

import kotlinx.serialization.Serializable

@Serializable
data class UpdateProfileRequest(
    val id: String,
    val name: String?,
    val type: String?,
    val pin: String? = null,
    val code: String? = null,
    val parentalControlLevel: String? = null,
    val avatar: String? = null
)
