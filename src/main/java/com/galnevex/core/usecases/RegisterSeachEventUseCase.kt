/*
 * Registers a search event with the search repository for the given parameters.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.search.RegisterSearchEventParams
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SearchRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RegisterSeachEventUseCase(
    private val searchRepository: SearchRepository
) : FlowUseCase<Unit, RegisterSearchEventParams>() {

    /**
     * Each emission is mapped to Unit, discarding the repository's result, so callers only learn
     * that the call emitted and not what it returned.
     */
    override suspend fun execute(params: RegisterSearchEventParams): Flow<Unit> =
        searchRepository.registerSearchEvent(params).map { }
}
