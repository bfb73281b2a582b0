/*
 * Holds the Gson-parsed live playback response and reduces it to the domain LiveInfo.
 */
package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName
import com.galnevex.common.domain.channel.LiveInfo

/**
 * Gson fills ownerId from either "owner" or "ownerId". eas2Level defaults to -1.
 */
data class LivePlayingInfo(
    @SerializedName(value = "channelId") val channelId: String? = null,
    @SerializedName(value = "mediaUid") val mediaUid: String? = null,
    @SerializedName(value = "owner", alternate = ["ownerId"]) val ownerId: String? = null,
    @SerializedName(value = "applicationToken") val applicationToken: String? = null,
    @SerializedName(value = "token") val token: String? = null,
    @SerializedName(value = "authToken") val authToken: String? = null,
    @SerializedName(value = "eas2Level") val eas2Level: Int = -1,
    @SerializedName(value = "serviceGrouping") val serviceGrouping: Int? = null,
){
    /**
     * The token is taken from applicationToken, not from token or authToken. Channel, owner and
     * auth fields are dropped.
     */
    fun toDomain(): LiveInfo =  LiveInfo(
        mediaUid = mediaUid ?: "",
        token = applicationToken,
        eas2Level = eas2Level,
        serviceGrouping = serviceGrouping,
    )
}
