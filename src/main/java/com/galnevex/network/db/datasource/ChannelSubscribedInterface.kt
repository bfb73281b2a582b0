/*
 * Declares reading, replacing and clearing the stored list of subscribed channel references.
 */
package com.galnevex.network.db.datasource

import com.galnevex.common.domain.channel.ChannelReference

interface ChannelSubscribedInterface {
    fun getChannelsSubscribed(): List<ChannelReference>

    fun updateChannelsSubscribed(channels: List<ChannelReference>)

    fun removeAllChannelsSubscribed()
}
