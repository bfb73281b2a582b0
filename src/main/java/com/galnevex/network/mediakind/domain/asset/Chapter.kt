/*
 * Gson model of a chapter with its name and position, both optional text.
 */
package com.galnevex.network.mediakind.domain.asset

import com.google.gson.annotations.SerializedName

data class Chapter(
    @SerializedName("name") val name: String? = null,
    @SerializedName("position") val position: String? = null
)
