/*
 * Fetches the sort options available for a VOD origin, id and type.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.AssetSortingElement
import com.galnevex.common.domain.vod.VodFilter
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.VodRepository
import kotlinx.coroutines.flow.Flow

class GetAssetsSortingUseCase(
    private val vodRepository: VodRepository
) : FlowUseCase<List<AssetSortingElement>, VodFilter>() {

    /**
     * Only the filter's origin, id and type are used here; its sortId, sortOrder, count and offset
     * play no part.
     */
    override suspend fun execute(params: VodFilter): Flow<List<AssetSortingElement>> =
        vodRepository.getItemsVodSorting(params.origin, params.id, params.type)
}
