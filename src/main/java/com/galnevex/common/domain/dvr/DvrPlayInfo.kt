/*
 * Serializable holder of media, owner and recording-token strings plus an entitlement list, which
 * Gson maps from capitalized JSON keys; each field is null when absent.
 */
package com.galnevex.common.domain.dvr

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DvrPlayInfo(
        @SerializedName(value = "MediaId")
        val mediaId: String? = null,
        @SerializedName(value = "OwnerId")
        val ownerId: String? = null,
        @SerializedName(value = "RecordingToken")
        val recordingToken: String? = null,
        @SerializedName(value = "Entitlements")
        val entitlements: List<String>? = null
): Serializable
