/*
 * JSON body for a new profile; pin, code and parentalControlLevel default to null when not given.
 */
package com.example.kmmlibrarysample.network.request

import kotlinx.serialization.Serializable

@Serializable
data class CreateProfileRequest(
    val name: String?,
    val type: String?,
    val pin: String? = null,
    val code: String? = null,
    val parentalControlLevel: String? = null
)
