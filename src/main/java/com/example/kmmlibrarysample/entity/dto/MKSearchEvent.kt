package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.dto.common.MKImage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MKSearchEvent(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("ShowType")
    val showType: String? = null,
    @SerialName("ItemType")
    val itemType: String? = null,
    @SerialName("Images")
    val images: List<MKImage>? = null,
    @SerialName("ImageBucketId")
    val imageBucketId: String? = null,
    @SerialName("SupportedImages")
    val supportedImages: List<String>? = null,
)
