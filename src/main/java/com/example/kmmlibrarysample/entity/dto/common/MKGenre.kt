/*
 * A genre with its id and name, copied unchanged into VOGenre. Missing keys stay null.
 */
package com.example.kmmlibrarysample.entity.dto.common

import com.example.kmmlibrarysample.entity.domain.common.VOGenre
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MKGenre(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("Name")
    val name: String? = null,
) {
    fun toDomain(): VOGenre = VOGenre(id = id, name = name)
}
