/*
 * Declares the local store of live channels: lookups by id, by dial or by a search Flow, bulk
 * replacement and removal, and a second list of channels kept for the player.
 */
package com.galnevex.network.db.datasource

import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.network.db.model.RChannel
import kotlinx.coroutines.flow.Flow

interface ChannelLocalInterface {
    fun findChannelById(channelId: String): AssetLive

    fun getChannels(): List<AssetLive>

    fun findChannelByDial(dial: Int): AssetLive?

    fun searchChannels(searchValue: String): Flow<List<AssetLive>>

    fun updateChannels(assetLives: List<AssetLive>)

    fun removeAll()

    fun getChannelsForPlayer(): List<AssetLive>

    fun updateChannelsForPlayer(assetLives: List<AssetLive>)

    fun removeAllChannelsForPlayer()
}

/**
 * Converts each stored RChannel to its domain form and keeps the list order.
 */
internal fun List<RChannel>.transform(): List<AssetLive> = map { it.toDomain() }
