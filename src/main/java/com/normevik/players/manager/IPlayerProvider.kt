package com.normevik.players.manager

import com.galnevex.common.domain.player.PlayerSdkType
import com.normevik.players.IPlayer

/**
 * Builds a new player for the SDK a channel is played with. The app ships one player SDK, so a
 * type without a player of its own gets that one.
 */
class IPlayerProvider(
    private val defaultPlayer: () -> IPlayer,
    private val players: Map<PlayerSdkType, () -> IPlayer> = emptyMap(),
) {

    fun getPlayerByProvider(type: PlayerSdkType): IPlayer = (players[type] ?: defaultPlayer)()
}
