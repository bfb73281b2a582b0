/*
 * A slot label with the guide programs listed under it.
 */
package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.Serializable

@Serializable
data class MKCatchupSlot(
    val slot: String? = null,
    val programs: List<MKProgram>? = null,
)
