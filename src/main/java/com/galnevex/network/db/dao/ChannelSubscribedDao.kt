/*
 * Lists and clears the subscribed channels; getChannelsSubscribed returns every row, with no
 * expiry filter and no set order.
 */
package com.galnevex.network.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galnevex.network.db.model.RChannelSubscribed

@Dao
interface ChannelSubscribedDao : BaseDao<RChannelSubscribed> {
    @Query("SELECT * FROM channel_subscribed")
    fun getChannelsSubscribed(): List<RChannelSubscribed>

    @Query("DELETE FROM channel_subscribed")
    fun deleteAll()
}
