package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The detail of one VOD asset or event, read the way the catalogue items are.
 */
data class VodDetailResponse(
    @SerializedName("response") val response: Channel
)
