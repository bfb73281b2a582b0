/*
 * Clears the stored rails and waits for the extra-info repository's back-from-store response, then
 * returns that response to the caller.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.api.StoreResponse
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.DabataseCleanerRepository
import com.galnevex.network.cloud.repository.ExtraInfoRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class BackFromStoreUseCase(private val extraInfoRepository: ExtraInfoRepository,
                           private val databaseCleanerRepository: DabataseCleanerRepository) : FlowUseCase<StoreResponse, Unit>() {
    override suspend fun execute(params: Unit): Flow<StoreResponse> {
        // combine emits only after both flows have produced a value. The rails result is ignored,
        // null store responses are filtered out, and a new value from either flow re-emits the
        // latest response.
        return combine(databaseCleanerRepository.clearRails(),extraInfoRepository.backFromStore().filterNotNull()
        ) { _, response -> response }
    }

}
