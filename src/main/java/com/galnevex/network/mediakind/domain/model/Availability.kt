/*
 * Holds a list of availability properties, each a name and value pair whose name or value defaults
 * to an empty string when absent.
 */
package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName

data class Availability(
    @SerializedName("availabilityProperties") val availabilityProperties: List<AvailabilityProperty>? = null
) {
    data class AvailabilityProperty(
        @SerializedName("name") val name: String = "",
        @SerializedName("value") val value: String = ""
    )
}
