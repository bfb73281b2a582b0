/*
 * The id of a newly created profile.
 */
package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MKCreateProfileResponse(
    @SerialName("Id")
    val id: String? = null,
)
