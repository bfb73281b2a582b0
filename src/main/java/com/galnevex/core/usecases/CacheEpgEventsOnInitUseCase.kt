/*
 * Loads all channels on startup and returns the channel response unchanged. It uses each response
 * it receives to also ask for the user's service list and the profile IP status.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.api.ResponseAttr
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import com.galnevex.network.cloud.repository.ProfileRepository
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import com.galnevex.network.db.flowFlatMap

import kotlinx.coroutines.flow.Flow

class CacheEpgEventsOnInitUseCase(
    private val channelRepository: ChannelRepository,
    private val subscriptionsRepository: SubscriptionsRepository,
    private val profileRepository: ProfileRepository
) : FlowUseCase<ResponseAttr, Unit>() {

    override suspend fun execute(params: Unit): Flow<ResponseAttr> {
        return channelRepository.getAllChannelsOnInit().flowFlatMap { response ->
            subscriptionsRepository.getUserServiceList()
            profileRepository.getProfileIpStatus()
            response
        }
    }
}
