package com.galnevex.common.domain

import com.google.gson.annotations.SerializedName

/**
 * An error message of the app's error list, in each language.
 */
data class JsonError(
    @SerializedName("code") val code: String,
    @SerializedName("es") val es: String? = null,
    @SerializedName("en") val en: String? = null,
    @SerializedName("pt") val pt: String? = null
)
