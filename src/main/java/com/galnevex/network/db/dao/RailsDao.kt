/*
 * Reads cached rail responses by url, and deletes either all of them or those whose ttl is at or
 * before a given time.
 */
package com.galnevex.network.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galnevex.network.db.model.RRailModel

@Dao
interface RailsDao : BaseDao<RRailModel> {
    @Query("SELECT * FROM rails WHERE url = :url")
    fun getRail(url: String): List<RRailModel>

    @Query("DELETE FROM rails WHERE ttl <= :currentTime")
    fun deleteExpired(currentTime: Long)

    @Query("DELETE FROM rails")
    fun deleteAll()
}
