/*
 * Reads the search history for the given string from the search repository and returns the
 * repository's flow without changes.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.search.SearchInputElement
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SearchRepository
import kotlinx.coroutines.flow.Flow

class GetSearchHistoryUseCase(
    private val searchRepository: SearchRepository
) : FlowUseCase<List<SearchInputElement>, String>() {

    override suspend fun execute(params: String): Flow<List<SearchInputElement>> =
        searchRepository.getSearchHistory(params)
}
