/*
 * Wraps the added recording under "response", so callers must check it for null.
 */
package com.galnevex.common.domain.dvr

import com.google.gson.annotations.SerializedName

data class VONewRecordResponse(@SerializedName("response") val response: OMDvrAddedRecording? = null)
