/*
 * Gson model of a genre; only its optional name is read.
 */
package com.galnevex.network.mediakind.domain.asset

import com.google.gson.annotations.SerializedName

data class Genre(
    @SerializedName("name") val name: String? = null
)
