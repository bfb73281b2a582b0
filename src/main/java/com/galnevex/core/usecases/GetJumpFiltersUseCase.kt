/*
 * Fetches the jump filters from the asset filter repository and maps a null emission to an empty
 * list, so each emission is a non-null list.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.JumpFilter
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.IAssetFilterRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetJumpFiltersUseCase(
    private val assetFilterRepository: IAssetFilterRepository
) : FlowUseCase<List<JumpFilter>, Unit>() {

    override suspend fun execute(params: Unit): Flow<List<JumpFilter>> =
        assetFilterRepository.getJumpFilters().map { it.orEmpty() }
}
