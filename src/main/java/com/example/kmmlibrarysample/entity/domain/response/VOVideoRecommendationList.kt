package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOVideoRecommendation
import kotlinx.serialization.Serializable

@Serializable
data class VOVideoRecommendationList(
    val metadata: VOMetadata,
    val itemList: List<VOVideoRecommendation>,
) : ApiResponse()
