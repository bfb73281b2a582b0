/*
 * Wraps the channel repository's asset lookup for an external id in a cold flow that runs it on
 * collection and emits the resulting list once.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetListForCatalogExternalIdUseCase(
    private val channelRepository: ChannelRepository
) : FlowUseCase<List<IAsset>, String>() {

    override suspend fun execute(params: String): Flow<List<IAsset>> =
        flow { emit(channelRepository.getAssetsFromUnified(params)) }
}
