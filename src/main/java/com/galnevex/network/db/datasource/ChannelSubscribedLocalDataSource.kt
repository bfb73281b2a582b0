/*
 * Reads and writes the subscribed-channel references through a single DAO, mapping to and from
 * ChannelReference. Updates insert the whole batch in one call, and clearing the table logs a
 * cache-strategy message before deleting.
 */
package com.galnevex.network.db.datasource

import android.util.Log
import com.galnevex.common.domain.channel.ChannelReference
import com.galnevex.network.db.dao.ChannelSubscribedDao
import com.galnevex.network.db.model.RChannelSubscribed

class ChannelSubscribedLocalDataSource(private val channelSubscribedDao: ChannelSubscribedDao): ChannelSubscribedInterface {

    override fun getChannelsSubscribed() = channelSubscribedDao.getChannelsSubscribed().map {  it.toDomain() }

    override fun updateChannelsSubscribed(channels: List<ChannelReference>) {
        channelSubscribedDao.insertAll(*channels.map { RChannelSubscribed.toDBModel(it) }.toTypedArray())
    }

    override fun removeAllChannelsSubscribed() {
        Log.d("CACHE_STRATEGY", "SUBSCRIBED CHANNELS HAVE BEEN REMOVED")
        channelSubscribedDao.deleteAll()
    }

}
