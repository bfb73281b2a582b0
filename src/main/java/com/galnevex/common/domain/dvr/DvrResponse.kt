/*
 * Maps a reply whose "response" field holds the DVR info, null when the reply omits it.
 */
package com.galnevex.common.domain.dvr

import com.google.gson.annotations.SerializedName

data class DvrResponse(@SerializedName("response") val response: DvrInfo? = null)
