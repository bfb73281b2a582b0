/*
 * Reads a channel reference whose id may come as channelId, externalChannelId or externalId, and
 * maps it to the domain ChannelReference with a missing id becoming an empty string.
 */
package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName
import com.galnevex.common.domain.channel.ChannelReference as DomainChannelReference

data class ChannelReference(
    @SerializedName(value = "channelId", alternate = ["externalChannelId", "externalId"]) val channelId: String? = null,
    @SerializedName("name") val name: String? = null
) {
    fun toDomain(): DomainChannelReference = DomainChannelReference(channelId.orEmpty(), name)
}
