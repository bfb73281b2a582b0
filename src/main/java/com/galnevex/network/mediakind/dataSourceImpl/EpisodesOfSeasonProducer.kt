/*
 * Requests the episode list for an id, passing a handler bound to this producer, then suspends
 * until the handler or a cancellation closes the channel.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.network.usecases.vod.GetEpisodeListUseCase
import com.galnevex.common.domain.media.AbstractMediaElement
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<List<AbstractMediaElement>>.fetchEpisodesOfSeason(id: String, impl: ChannelRemoteDataSourceImpl) {
    GetEpisodeListUseCase().invoke(id, EpisodesOfSeasonResponseHandler(this,impl))
    awaitClose()
}
