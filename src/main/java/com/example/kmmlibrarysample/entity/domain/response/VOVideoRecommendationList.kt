package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOVideoRecommendation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VOVideoRecommendationList(
    val metadata: VOMetadata,
    @SerialName("response")
    val itemList: List<VOVideoRecommendation>,
) : ApiResponse()
