package com.galnevex.network.db.model

import com.galnevex.common.domain.channel.AssetLive

/**
 * A channel of the player's list, kept apart from the guide's channels.
 */
class RChannelPlayer(val channel: RChannel) : Expirable(channel.expiresIn) {
    val id: String get() = channel.id

    fun toDomain(): AssetLive = channel.toDomain()

    companion object {
        fun toPlayerChannelModel(asset: AssetLive) = RChannelPlayer(with(RChannel) { asset.toDBModel() })
    }
}
