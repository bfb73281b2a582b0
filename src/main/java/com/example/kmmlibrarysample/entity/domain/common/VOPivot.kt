package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A filter of a catalogue (genre, language, category ...) with the values it offers.
 */
@Serializable
data class VOPivot(
    val id: String? = null,
    val name: String? = null,
    val type: String? = null,
    // under the name the app's filter categories read
    @SerialName("pivots") val values: List<VOPivotValue>? = null,
)

@Serializable
data class VOPivotValue(
    val id: String? = null,
    val name: String? = null,
)
