/*
 * Writes a search input element through the search repository, then returns a flow that emits Unit
 * once. Callers get a completion signal only after the repository call has returned.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.search.SearchInputElement
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SearchRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetSearchHistoryElementUseCase(
    private val searchRepository: SearchRepository,
) : FlowUseCase<Unit, SearchInputElement>() {
    override suspend fun execute(params: SearchInputElement): Flow<Unit> {
        searchRepository.setSearchHistoryElement(params)
        return flow { emit(Unit) }
    }
}
