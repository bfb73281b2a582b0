/*
 * Maps a recording's id and status after an edit, each null when the reply omits it.
 */
package com.galnevex.common.domain.dvr

import com.google.gson.annotations.SerializedName

data class EditRecord(
    @SerializedName("recordingId") val recordingId: String? = null,
    @SerializedName("status") val status: String? = null
)
