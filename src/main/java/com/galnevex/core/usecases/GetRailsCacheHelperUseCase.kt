/*
 * Links the channel list and subscribed-channels streams, so collecting this flow keeps both
 * active and emits Unit whenever either one changes.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import timber.log.Timber

class GetRailsCacheHelperUseCase(
    private val channelRepository: ChannelRepository
): FlowUseCase<Unit, Unit>() {

    override suspend fun execute(params: Unit): Flow<Unit> {
        Timber.d("REQUESTS_PERFORMANCE GetRailsCacheHelperUseCase execute")
        // combine waits until both sources have emitted once before it sends the first Unit.
        return channelRepository.getChannels().combine(channelRepository.getChannelsUserSubscribedNoFlow()) { _, _ -> }
    }
}
