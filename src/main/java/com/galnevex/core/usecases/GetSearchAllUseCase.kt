/*
 * Runs a full search for the given SearchParams and cleans each result list before it reaches the
 * caller.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.search.SearchParams
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SearchRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class GetSearchAllUseCase(
    private val searchRepository: SearchRepository
) : FlowUseCase<List<IAsset>, SearchParams>() {

    /**
     * A null list from the repository becomes empty and null entries are dropped, so [a, null, b]
     * emits [a, b].
     */
    override suspend fun execute(params: SearchParams): Flow<List<IAsset>> =
        searchRepository.searchAll(params).map { it.orEmpty().filterNotNull() }
}
