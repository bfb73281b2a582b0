/*
 * Maps a listed profile to ProfileDomain, reading the avatar and profile type under either of
 * their two keys.
 */
package com.galnevex.network.mediakind.domain.model

import com.galnevex.common.domain.login.ProfileDomain
import com.google.gson.annotations.SerializedName

/**
 * A profile of the account as the service lists it; prLevel is its parental rating level.
 */
data class Profile(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName(value = "avatar", alternate = ["imageName"]) val avatar: String? = null,
    @SerializedName(value = "profileType", alternate = ["type"]) val profileType: String? = null,
    @SerializedName("prLevel") val prLevel: Int? = null,
    @SerializedName("pin") val pin: String? = null,
    @SerializedName("code") val code: String? = null
) {
    /**
     * A missing id or name becomes an empty string. The numeric prLevel is passed as text, so 16
     * becomes "16" and null stays null; avatar, pin and code pass through unchanged.
     */
    fun toDomain(): ProfileDomain = ProfileDomain(
        id = id.orEmpty(),
        name = name.orEmpty(),
        imageName = avatar,
        type = profileType,
        pr = prLevel?.toString(),
        pin = pin,
        code = code
    )
}
