/*
 * Queries the channel table. Expiring lists keep only rows whose ttl is greater than the time
 * passed in, and searchChannel matches any title containing the text and emits again whenever the
 * table changes.
 */
package com.galnevex.network.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galnevex.network.db.model.RChannel
import kotlinx.coroutines.flow.Flow

@Dao
interface ChannelDao : BaseDao<RChannel> {
    @Query("SELECT * FROM channel WHERE id = :id LIMIT 1")
    fun findChannelById(id: String): RChannel?

    @Query("SELECT * FROM channel WHERE ttl > :timeToExpire ORDER BY number")
    fun getChannels(timeToExpire: Long): List<RChannel>

    /**
     * number is not a key, so if several rows share a dial number, LIMIT 1 returns just one of
     * them.
     */
    @Query("SELECT * FROM channel WHERE number = :dial LIMIT 1")
    fun findChannelByDial(dial: Int): RChannel?

    @Query("SELECT * FROM channel WHERE title LIKE '%' || :searchValue || '%' ORDER BY number")
    fun searchChannel(searchValue: String): Flow<List<RChannel>>

    @Query("DELETE FROM channel")
    fun deleteAll()
}
