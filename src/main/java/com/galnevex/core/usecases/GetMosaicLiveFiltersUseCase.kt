/*
 * Exposes the mosaic live filters as a flow by passing the repository's mosaic filter stream
 * through MosaicFiltersFlatMap with flowFlatMap.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.EpgFilter
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.IAssetFilterRepository
import com.galnevex.network.db.flowFlatMap
import kotlinx.coroutines.flow.Flow

class GetMosaicLiveFiltersUseCase(
    private val assetFilterRepository: IAssetFilterRepository
) : FlowUseCase<List<EpgFilter>, Unit>() {

    /**
     * The Unit parameter is ignored, and each call builds a new flow from the repository.
     */
    override suspend fun execute(params: Unit): Flow<List<EpgFilter>> {
        return assetFilterRepository.getMosaicFilters()
            .flowFlatMap(MosaicFiltersFlatMap())
    }

}
