/*
 * A household profile, converted into the domain VOProfile.
 */
package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.domain.common.VOProfile
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Pin and the ParentalControlLevel arrive as text.
 */
@Serializable
data class MKProfile(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("Avatar")
    val avatar: String? = null,
    @SerialName("IsAdmin")
    val isAdmin: Boolean? = null,
    @SerialName("IsUserCreated")
    val isUserCreated: Boolean? = null,
    @SerialName("Language")
    val language: String? = null,
    @SerialName("Pin")
    val pin: String? = null,
    @SerialName("ParentalControlLevel")
    val parentalControlLevel: String? = null,
) {
    /**
     * The parental level is parsed as a number: "3" gives 3. Non-numeric text such as "TV-PG", or
     * a missing value, gives null.
     */
    fun toDomain(): VOProfile = VOProfile(
        id = id,
        name = name,
        avatar = avatar,
        isAdmin = isAdmin,
        isUserCreated = isUserCreated,
        language = language,
        pin = pin,
        prLevel = parentalControlLevel?.toIntOrNull(),
    )
}
