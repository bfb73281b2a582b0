/*
 * Registers an event with the channel repository from a map of string keys and values.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DoRegisterEventUseCase(
    private val channelRepository: ChannelRepository
) : FlowUseCase<SimpleResponse, Map<String, String>>() {

    /**
     * The map is forwarded unchanged; registerEvent runs when the flow is collected, and its
     * single SimpleResponse is emitted.
     */
    override suspend fun execute(params: Map<String, String>): Flow<SimpleResponse> =
        flow { emit(channelRepository.registerEvent(params)) }
}
