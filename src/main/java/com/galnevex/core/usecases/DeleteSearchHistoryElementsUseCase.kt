/*
 * Passes the string parameter to the search repository's remove-all-history call, then returns a
 * flow that emits Unit once.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SearchRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteSearchHistoryElementsUseCase (
    private val searchRepository: SearchRepository
): FlowUseCase<Unit, String>() {
    override suspend fun execute(params: String): Flow<Unit> {
        searchRepository.removeAllSearchHistory(params)
        // The flow is built only after the removal call has returned.
        return flow { emit(Unit) }
    }
}
