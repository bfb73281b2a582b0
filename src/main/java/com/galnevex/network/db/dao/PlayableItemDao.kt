/*
 * Room queries over the elements table, including a cached playable item lookup that only matches
 * rows whose ttl is later than the given time.
 */
package com.galnevex.network.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galnevex.network.db.model.RPlayableItem

@Dao
interface PlayableItemDao : BaseDao<RPlayableItem> {
    @Query("SELECT * FROM elements where idAsset = :id and type= :type and ttl > :timeToExpire Limit 1")
    fun getPlayableItem(id: String, type: String, timeToExpire: Long): RPlayableItem?

    @Query("DELETE FROM elements")
    fun deleteAll()
}
