/*
 * Fetches one page of folder content in a cold flow that makes the repository call on each
 * collection and emits its result once.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.pagination.PaginationRange
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ChannelRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetFolderContentUseCase(
    private val channelRepository: ChannelRepository
) : FlowUseCase<List<AbstractMediaElement>, GetFolderContentUseCase.Params>() {

    /**
     * All four fields are required and go to the repository in declaration order, the pagination
     * range included.
     */
    data class Params(
        val railId: String,
        val filterIds: List<String>,
        val paginationRange: PaginationRange,
        val parentId: String
    )

    override suspend fun execute(params: GetFolderContentUseCase.Params): Flow<List<AbstractMediaElement>> =
        flow { emit(channelRepository.getFolderContent(params.railId, params.filterIds, params.paginationRange, params.parentId)) }
}
