/*
 * Fetches the next episodes for the given string from the bookmark repository; each emission
 * becomes a list, with a null list turned empty and null entries removed.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.BookmarkRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class GetNextEpisodeUseCase(
    private val bookmarkRepository: BookmarkRepository
) : FlowUseCase<List<IAsset>, String>() {

    override suspend fun execute(params: String): Flow<List<IAsset>> =
        bookmarkRepository.getNextEpisode(params).map { it.orEmpty().filterNotNull() }
}
