/*
 * Reads a store entry with its id, name and default flag and copies them unchanged into VOStore. A
 * missing IsDefault stays null rather than false.
 */
package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.domain.common.VOStore
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MKStore(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("IsDefault")
    val isDefault: Boolean? = null,
) {
    fun toDomain(): VOStore = VOStore(id = id, name = name, isDefault = isDefault)
}
