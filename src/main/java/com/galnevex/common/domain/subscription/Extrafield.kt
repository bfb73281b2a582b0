/*
 * Holds a name, value and type; Gson fills each from its same-named JSON key, null when absent.
 */
package com.galnevex.common.domain.subscription

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Extrafield(
    @SerializedName("name") val name: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("type") val type: String? = null
) : Serializable
