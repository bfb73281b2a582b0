/*
 * Lists wish-list entries as an ApiResponse case.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOWishListRecommendation
import kotlinx.serialization.Serializable

/**
 * response keeps its JSON name and holds VOWishListRecommendation items.
 */
@Serializable
data class VOGetWishListResponse(
    val metadata: VOMetadata,
    val response: List<VOWishListRecommendation>,
) : ApiResponse()
