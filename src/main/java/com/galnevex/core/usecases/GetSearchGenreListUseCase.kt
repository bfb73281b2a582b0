/*
 * Fetches the list of search genres, turns a missing list into an empty one and removes null
 * entries from each emission.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.search.SearchGenre
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SearchRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class GetSearchGenreListUseCase(
    private val searchRepository: SearchRepository
) : FlowUseCase<List<SearchGenre>, Unit>() {

    /**
     * A null emission becomes [] rather than reaching collectors as null.
     */
    override suspend fun execute(params: Unit): Flow<List<SearchGenre>> =
        searchRepository.searchGenreList().map { it.orEmpty().filterNotNull() }
}
