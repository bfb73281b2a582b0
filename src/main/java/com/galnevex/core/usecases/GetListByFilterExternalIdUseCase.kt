/*
 * Wraps the channel repository's folder-asset lookup for an external id in a cold flow that makes
 * the call on each collection and emits the list once.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetListByFilterExternalIdUseCase(
    private val channelRepository: ChannelRepository
) : FlowUseCase<List<AbstractMediaElement>, String>() {

    override suspend fun execute(params: String): Flow<List<AbstractMediaElement>> =
        flow { emit(channelRepository.getFolderAssetsFromUnified(params)) }
}
