/*
 * Asks the bookmark repository for the last watched episode for the given string and drops null
 * emissions, so the flow may end without emitting.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.BookmarkRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class GetLastWatchedEpisodeUseCase(
    private val bookmarkRepository: BookmarkRepository
) : FlowUseCase<AbstractMediaElement, String>() {

    override suspend fun execute(params: String): Flow<AbstractMediaElement> =
        bookmarkRepository.getLastWatchedEpisode(params).filterNotNull()
}
