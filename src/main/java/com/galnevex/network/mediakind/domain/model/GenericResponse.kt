/*
 * Generic wrapper of a payload under "response" with an optional status.
 */
package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName

data class GenericResponse<T>(
    @SerializedName("response") val response: T,
    @SerializedName("status") val status: String? = null
)
