/*
 * Lists service subscriptions as an ApiResponse case.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOServiceSubscription
import kotlinx.serialization.Serializable

/**
 * response keeps its JSON name and holds VOServiceSubscription items.
 */
@Serializable
data class VOUserServiceList(
    val metadata: VOMetadata,
    val response: List<VOServiceSubscription>,
) : ApiResponse()
