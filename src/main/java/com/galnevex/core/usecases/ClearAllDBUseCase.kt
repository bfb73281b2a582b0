/*
 * Wipes the locally stored data through the database cleaner repository and returns that
 * repository's completion flow.
 */
package com.galnevex.core.usecases

import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.DabataseCleanerRepository
import kotlinx.coroutines.flow.Flow

class ClearAllDBUseCase(
    private val dabataseCleanerRepository: DabataseCleanerRepository
) : FlowUseCase<Unit, Unit>() {

    override suspend fun execute(params: Unit): Flow<Unit> =
        dabataseCleanerRepository.clearAll()
}
