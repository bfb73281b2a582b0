/*
 * Starts the channel-list request for the given filters, handing it a handler bound to this
 * producer scope.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.network.usecases.live.GetChannelsUseCase
import com.galnevex.common.domain.channel.IAsset
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<List<IAsset>>.fetchChannels(filters: String,impl:ChannelRemoteDataSourceImpl) {
    GetChannelsUseCase().invoke(filters,ChannelsResponseHandler(this,impl))
    // Suspends the producer until the channel closes, such as when the handler closes it, then
    // runs ChannelsCloseAction.
    awaitClose(ChannelsCloseAction)
}
