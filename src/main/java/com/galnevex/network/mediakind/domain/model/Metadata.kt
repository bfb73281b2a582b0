package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The metadata of a list answer: the request it answers and how many items the whole list holds.
 */
data class Metadata(
    @SerializedName("request") val request: String? = null,
    @SerializedName("fullLength") val fullLength: Int = 0
)
