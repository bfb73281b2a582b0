/*
 * Turns each page of VOD filter entries into categories by copying each entry's id, title, type
 * and external id, and gives every category the page's hasMoreItems flag.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.home.categories.VodCategory
import com.galnevex.common.domain.vod.VodParams
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.VodRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** One page (the Int) of the entries of a VOD filter, each as the category it opens. */
class GetCategoriesVodUseCase(
    private val vodRepository: VodRepository
) : FlowUseCase<List<VodCategory>, Pair<VodParams, Int>>() {

    /**
     * pageSize is sent as a string and params.second as the page. Every category in a page carries
     * the same hasMoreItems, so any of them tells the caller whether to ask for the next page. A
     * null assetExternalId becomes an empty string.
     */
    override suspend fun execute(params: Pair<VodParams, Int>): Flow<List<VodCategory>> =
        vodRepository.getItemsVod(params.first.filter.origin, params.first.filter.id, params.first.filter.type, params.first.filter.pageSize.toString(), params.second)
            .map { page ->
                page.items.map { asset ->
                    VodCategory(
                        id = asset.idAsset,
                        title = asset.titleAsset,
                        type = asset.type,
                        externalId = asset.assetExternalId.orEmpty(),
                        hasMoreItems = page.hasMoreItems
                    )
                }
            }
}
