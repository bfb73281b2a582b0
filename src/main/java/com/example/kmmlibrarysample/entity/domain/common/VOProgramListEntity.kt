package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

/**
 * The guide of one channel.
 */
@Serializable
data class VOProgramListEntity(
    val type: String? = null,
    val channelId: String? = null,
    val serviceId: String? = null,
    val programs: MutableList<VOProgram> = mutableListOf(),
)
