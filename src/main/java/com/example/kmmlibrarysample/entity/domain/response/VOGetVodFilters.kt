package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOPivot
import kotlinx.serialization.Serializable

@Serializable
data class VOGetVodFilters(
    val metadata: VOMetadata,
    val response: List<VOPivot>,
) : ApiResponse()
