/*
 * Wraps a list of catalogue channels under the "response" key.
 */
package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName

data class VodDetailArrayResponse(
    @SerializedName("response") val response: List<Channel> = emptyList()
)
