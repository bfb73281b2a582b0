/*
 * Maps a newly added recording's id, item id and status from JSON. Any field the reply omits stays
 * null.
 */
package com.galnevex.common.domain.dvr

import com.google.gson.annotations.SerializedName

data class OMDvrAddedRecording(
    @SerializedName("recordingId") val recordingId: String? = null,
    @SerializedName("recordingItemId") val recordingItemId: String? = null,
    @SerializedName("status") val status: String? = null
)
