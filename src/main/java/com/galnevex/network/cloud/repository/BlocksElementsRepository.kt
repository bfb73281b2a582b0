/*
 * Contract for loading home and hub blocks, their categories, carousel elements and dynamic hubs
 * as Flows, plus a clearAll reset.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.blocks.BlockElement
import com.galnevex.common.domain.home.carousel.CarouselElement
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.hub.HubSection
import kotlinx.coroutines.flow.Flow

interface BlocksElementsRepository {
    /**
     * hubId defaults to an empty string, so callers without a hub may omit it.
     */
    suspend fun getBlocksElements(menuSectionType: MenuSectionTypes, hubId: String = ""): Flow<List<BlockElement>>

    suspend fun getBlocksElements(blockElement: BlockElement): Flow<List<Category>>

    suspend fun refreshBlocksElements(menuSectionType: MenuSectionTypes): Flow<List<BlockElement>>

    /**
     * Unlike the other block getters, this one emits a nullable list.
     */
    suspend fun getHubBlocksElements(hubId: String): Flow<List<BlockElement>?>

    suspend fun getCarouselElements(): Flow<List<CarouselElement>>

    suspend fun getDynamicHubs(): Flow<HubSection>

    suspend fun clearAll(): Flow<Unit>
}
