/*
 * A named resource value, with both name and value nullable.
 */
package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName

data class ResourceResponse(
    @SerializedName("name") val name: String? = null,
    @SerializedName("value") val value: String? = null
)
