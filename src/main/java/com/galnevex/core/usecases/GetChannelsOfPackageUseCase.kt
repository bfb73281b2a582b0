/*
 * Joins the channels of one package with the channels the user is subscribed to into one list of
 * media elements.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.SubscriptionsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetChannelsOfPackageUseCase(
    private val subscriptionsRepository: SubscriptionsRepository,
    private val channelRepository: ChannelRepository
) : FlowUseCase<List<AbstractMediaElement>, GetChannelsPackageParams>() {

    override suspend fun execute(params: GetChannelsPackageParams): Flow<List<AbstractMediaElement>> {
        // combine emits only after both flows have emitted at least once. After that it reruns the
        // combiner with the latest value of each whenever either flow emits. The fetchRemote flag
        // is passed only to the subscribed-channels query.
        return combine(
            subscriptionsRepository.getChannelsOfPackage(params.id),
            channelRepository.getChannelsUserSubscribedNoFlow(params.fetchRemote),
            channelsOfPackageCombiner()
        )
    }

}
