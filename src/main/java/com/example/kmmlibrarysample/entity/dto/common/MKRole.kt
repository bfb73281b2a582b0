package com.example.kmmlibrarysample.entity.dto.common

import com.example.kmmlibrarysample.entity.domain.common.VOCast
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MKRole(
    @SerialName("PersonId")
    val personId: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("Role")
    val role: String? = null,
    @SerialName("Character")
    val character: String? = null,
) {
    fun toCastDomain(): VOCast = VOCast(id = personId, name = name, role = role, character = character)

    /**
     * A contributor of an asset's detail: the person and the part, without the character.
     */
    fun toContributorsDomain(): VOCast = VOCast(id = personId, name = name, role = role)
}
