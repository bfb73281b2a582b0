/*
 * Wraps one service subscription info answer as an ApiResponse case.
 */
package com.example.kmmlibrarysample.entity.domain.response

import com.example.kmmlibrarysample.entity.domain.common.VOMetadata
import com.example.kmmlibrarysample.entity.domain.common.VOServiceSubscriptionInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * data is read from "response" and may be null.
 */
@Serializable
data class VOServiceSubscriptionInfoResponse(
    val metadata: VOMetadata,
    @SerialName("response")
    val data: VOServiceSubscriptionInfo?,
) : ApiResponse() {
    companion object {
        /**
         * Takes the metadata as meta; the nullable data passes through unchanged.
         */
        operator fun invoke(meta: VOMetadata, data: VOServiceSubscriptionInfo?) = VOServiceSubscriptionInfoResponse(metadata = meta, data = data)
    }
}
