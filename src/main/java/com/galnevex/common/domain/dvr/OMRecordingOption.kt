package com.galnevex.common.domain.dvr

import com.google.gson.annotations.SerializedName

/**
 * An option of a new recording (such as the padding or the series mode) and its values.
 */
data class OMRecordingOption(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("values") val values: List<String> = emptyList(),
    @SerializedName("default") val default: String? = null
)
