/*
 * Fetches VOD assets in a chosen sort order and turns the filter's item offset into a page index.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.vod.VodFilter
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.VodRepository
import kotlinx.coroutines.flow.Flow

class ApplySortingAssetVodUseCase(
    private val vodRepository: VodRepository
) : FlowUseCase<List<IAsset>, VodFilter>() {

    /**
     * offset / count gives the page, so offset 40 with count 20 gives page 2. When count is 0,
     * maxOf(count, 1) prevents a division by zero, and the page then equals the offset.
     */
    override suspend fun execute(params: VodFilter): Flow<List<IAsset>> =
        vodRepository.applySortingItemsVod(params.origin, params.id, params.originType, params.sortId, params.sortOrder, params.count, params.offset / maxOf(params.count, 1))
}
