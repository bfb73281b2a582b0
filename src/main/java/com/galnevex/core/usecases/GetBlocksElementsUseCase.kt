/*
 * Fetches the block elements of one menu section type from the blocks repository.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.blocks.BlockElement
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.BlocksElementsRepository
import kotlinx.coroutines.flow.Flow

class GetBlocksElementsUseCase(
    private val blocksElementsRepository: BlocksElementsRepository
) : FlowUseCase<List<BlockElement>, MenuSectionTypes>() {

    /**
     * The section type is forwarded unchanged, and the list flow comes straight from
     * getBlocksElements.
     */
    override suspend fun execute(params: MenuSectionTypes): Flow<List<BlockElement>> =
        blocksElementsRepository.getBlocksElements(params)
}
