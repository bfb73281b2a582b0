/*
 * Gson-mapped switch read from the JSON key enabled, defaulting to false.
 */
package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName

class GoogleSdk(
    @SerializedName("enabled")
    val enabled : Boolean = false
)
