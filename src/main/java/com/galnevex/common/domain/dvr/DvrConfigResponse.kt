/*
 * Maps a reply listing recording options under "response", null rather than empty when omitted.
 */
package com.galnevex.common.domain.dvr

import com.google.gson.annotations.SerializedName

data class DvrConfigResponse(@SerializedName("response") val response: List<OMRecordingOption>? = null)
