/*
 * A library filter and its values, converted into VOPivot.
 */
package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.domain.common.VOPivot
import com.example.kmmlibrarysample.entity.domain.common.VOPivotValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A filter of a library (its name and its values).
 */
@Serializable
data class MKPivot(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("Values")
    val pivots: List<MKPivotValue>? = null,
) {
    /**
     * The type is always "Pivot". values stays null, not empty, when the JSON has no "Values"
     * list.
     */
    fun toDomain(): VOPivot = VOPivot(
        id = id,
        name = name,
        type = "Pivot",
        values = pivots?.map { VOPivotValue(id = it.id, name = it.name) },
    )
}

/**
 * One choice of a filter, given as an id and a display name.
 */
@Serializable
data class MKPivotValue(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("Name")
    val name: String? = null,
)
