/*
 * Maps a reply whose "response" field is a success flag, false when the reply omits it.
 */
package com.galnevex.common.domain.dvr

import com.google.gson.annotations.SerializedName

data class DeleteRecordResponse(@SerializedName("response") val response: Boolean = false)
