/*
 * A favourite channel's id, read from channelId or externalContentId; it is empty when absent.
 */
package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName

data class FavouriteChannel(
    @SerializedName(value = "channelId", alternate = ["externalContentId"]) val channelId: String = ""
)
