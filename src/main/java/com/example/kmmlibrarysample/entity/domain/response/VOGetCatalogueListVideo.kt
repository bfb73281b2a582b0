package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOVideo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VOGetCatalogueListVideo(
    val metadata: VOMetadata,
    @SerialName("response")
    val catalogueItems: List<VOVideo>,
) : ApiResponse()
