/*
 * A filter with its id, type and list of values, each of them nullable.
 */
package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName

data class FilterResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("value") val value: List<String>? = null
)
