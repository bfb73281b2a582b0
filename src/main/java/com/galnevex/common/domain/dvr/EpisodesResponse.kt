/*
 * Maps a reply listing DVR programs under "response"; null, not empty, when omitted.
 */
package com.galnevex.common.domain.dvr

import com.google.gson.annotations.SerializedName

data class EpisodesResponse(@SerializedName("response") val response: List<DvrProgram>? = null)
