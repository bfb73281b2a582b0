/*
 * Reads and clears the player's channel list. Rows count only while their ttl is greater than the
 * time passed in, and they come back ordered by dial number.
 */
package com.galnevex.network.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galnevex.network.db.model.RChannelPlayer

@Dao
interface ChannelPlayerDao : BaseDao<RChannelPlayer> {
    @Query("SELECT * FROM channel_player WHERE ttl > :timeToExpire ORDER BY number")
    fun getChannelsForPlayer(timeToExpire: Long): List<RChannelPlayer>

    @Query("DELETE FROM channel_player")
    fun deleteAll()
}
