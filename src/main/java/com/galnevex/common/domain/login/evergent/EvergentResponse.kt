/*
 * Gson reads the access token and status by their JSON names, and both may be null.
 */
package com.galnevex.common.domain.login.evergent

import com.google.gson.annotations.SerializedName

data class EvergentResponse(
    @SerializedName("accessToken") val accessToken: String? = null,
    @SerializedName("status") val status: String? = null
)
