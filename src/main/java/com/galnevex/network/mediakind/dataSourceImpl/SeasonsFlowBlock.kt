/*
 * Requests season info for the id with the given recording id and filters, routing the reply
 * through a SeasonsCallback bound to this producer.
 */
package com.galnevex.network.mediakind.dataSourceImpl

import com.example.kmmlibrarysample.network.usecases.vod.GetSeasonsInfoUseCase
import com.galnevex.common.domain.media.AbstractMediaElement
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<List<AbstractMediaElement>>.seasonsFlowBlock (
    id: String,
    recordingId: String,
    recordingFilters: String,
    dataSource: ChannelRemoteDataSourceImpl
) {
    GetSeasonsInfoUseCase().invoke(
        id,
        recordingId,
        recordingFilters,
        SeasonsCallback(
            callbackScope = this,
            dataSource = dataSource
        )
    )

    // Suspends until SeasonsCallback closes the channel after sending its list, so the producer
    // does not return before the reply arrives.
    awaitClose()
}
