package com.example.kmmlibrarysample.entity.dto.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A title of a package.
 */
@Serializable
data class MKPackageTitles(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("ItemType")
    val itemType: String? = null,
    @SerialName("ShowType")
    val showType: String? = null,
    @SerialName("Images")
    val images: List<MKImage>? = null,
)
