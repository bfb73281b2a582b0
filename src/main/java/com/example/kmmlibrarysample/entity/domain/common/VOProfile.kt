/*
 * A user profile with an avatar, a language, an admin flag, a PIN and a parental level, where
 * prLevel is a number as it is on channels.
 */
package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

@Serializable
data class VOProfile(
    val id: String? = null,
    val name: String? = null,
    val avatar: String? = null,
    val isAdmin: Boolean? = null,
    val isUserCreated: Boolean? = null,
    val language: String? = null,
    val pin: String? = null,
    val prLevel: Int? = null,
)
