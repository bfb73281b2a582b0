/*
 * Declares calls for content blocks and hubs: blocks by parent block or by menu section and hub,
 * the dynamic hub list, and one hub's blocks.
 */
package com.galnevex.network.cloud.datasource

import com.galnevex.common.domain.blocks.BlockElement
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.hub.HubSection
import kotlinx.coroutines.flow.Flow

interface BlocksElementsRemoteDataSource {
    suspend fun getBlocksElements(blockElement: BlockElement): Flow<List<BlockElement>>

    suspend fun getBlocksElements(menuSectionType: MenuSectionTypes, hubId: String): Flow<List<BlockElement>>

    /**
     * The emitted list may be null, which collectors must treat apart from an empty list.
     */
    suspend fun getDynamicHubs(): Flow<List<HubSection>?>

    suspend fun getHubBlocksElements(hubId: String): Flow<List<BlockElement>?>
}
