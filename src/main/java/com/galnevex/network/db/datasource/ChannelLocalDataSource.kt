/*
 * Wraps the channel DAO and the player-channel DAO and converts between their Room models and
 * AssetLive domain objects. The two tables are handled independently, so updating or clearing one
 * does not touch the other. The list reads pass the current time in milliseconds to their DAO
 * queries. Writes map each AssetLive to its database model and insert the whole batch in a single
 * call, and each table has a matching clear operation.
 */
package com.galnevex.network.db.datasource

import android.util.Log
import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.network.db.dao.ChannelDao
import com.galnevex.network.db.dao.ChannelPlayerDao
import com.galnevex.network.db.flowFlatMap
import com.galnevex.network.db.model.RChannel
import com.galnevex.network.db.model.RChannelPlayer
import kotlinx.coroutines.flow.Flow

class ChannelLocalDataSource(
    private val channelDao: ChannelDao,
    private val channelPlayerDao: ChannelPlayerDao
): ChannelLocalInterface {

    override fun findChannelById(channelId: String): AssetLive {
        val channelDB = channelDao.findChannelById(channelId)
        // A missing id yields an empty AssetLive rather than null, unlike the dial lookup, which
        // returns null.
        return if (channelDB != null) channelDB.toDomain() else AssetLive()
    }

    override fun getChannels() = channelDao.getChannels(DateUtils.currentDateInMillis).map { it.toDomain() }

    override fun findChannelByDial(dial: Int) = channelDao.findChannelByDial(dial)?.toDomain()

    /**
     * The DAO result flow is mapped through the unshown flowFlatMap helper, applying transform to
     * each emitted value to produce domain lists.
     */
    override fun searchChannels(searchValue: String): Flow<List<AssetLive>> = channelDao.searchChannel(searchValue).flowFlatMap {
        it.transform()
    }

    override fun updateChannels(assetLives: List<AssetLive>){
        Log.d("REQUESTS_PERFORMANCE", "REQUESTS_PERFORMANCE ChannelLocalDataSource updateChannels size: ${assetLives.size}")
        // The mapped array is spread so that the whole list reaches the DAO in one insertAll call.
        channelDao.insertAll(*assetLives.map { RChannel.toDBModel(it) }.toTypedArray())
    }

    override fun removeAll(){
        Log.d("REQUESTS_PERFORMANCE", "REQUESTS_PERFORMANCE ChannelLocalDataSource removeAll channels" )
        channelDao.deleteAll()
    }

    override fun getChannelsForPlayer() = channelPlayerDao.getChannelsForPlayer(DateUtils.currentDateInMillis).map {  it.toDomain() }

    override fun updateChannelsForPlayer(assetLives: List<AssetLive>) {
        channelPlayerDao.insertAll(*assetLives.map { RChannelPlayer.toPlayerChannelModel(it) }.toTypedArray())
    }

    override fun removeAllChannelsForPlayer() {
        channelPlayerDao.deleteAll()
    }
}
