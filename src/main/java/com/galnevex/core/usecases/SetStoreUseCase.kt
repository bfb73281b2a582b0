/*
 * Clears rails and stores a media element as extra info, exposing one Boolean flow built from both
 * repository flows.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.DabataseCleanerRepository
import com.galnevex.network.cloud.repository.ExtraInfoRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class SetStoreUseCase(
    private val extraInfoRepository: ExtraInfoRepository,
    private val databaseCleanerRepository: DabataseCleanerRepository
) : FlowUseCase<Boolean, AbstractMediaElement>() {
    override suspend fun execute(params: AbstractMediaElement): Flow<Boolean> {
        // combine emits only after both flows have emitted, then again on each new value from
        // either. It always passes the latest non-null store result and discards the clear result.
        return databaseCleanerRepository.clearRails().combine(
            extraInfoRepository.setStore(params).filterNotNull()
        ) { _, bool ->
            bool
        }
    }
}
