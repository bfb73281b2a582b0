/*
 * Converts a subscribed channel between the domain ChannelReference and its stored row, keeping
 * only its id and optional name.
 */
package com.galnevex.network.db.model

import com.galnevex.common.domain.channel.ChannelReference

/**
 * A channel the account is subscribed to.
 */
class RChannelSubscribed(val channelId: String, val name: String?) {
    fun toDomain() = ChannelReference(channelId, name)

    companion object {
        fun toDBModel(channel: ChannelReference) = RChannelSubscribed(channel.channelId, channel.name)
    }
}
