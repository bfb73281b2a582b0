/*
 * Gson model of a credited person; role is compared to exact strings where it is read.
 */
package com.galnevex.network.mediakind.domain.asset

import com.google.gson.annotations.SerializedName

data class Contributors(
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("role") val role: String? = null
)
