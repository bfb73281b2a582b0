/*
 * Fetches the block elements of a hub for the given string and turns a null emission into an empty
 * list, so collectors always get a list.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.blocks.BlockElement
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.BlocksElementsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetHubRailsElementsUseCase(
    private val blocksElementsRepository: BlocksElementsRepository
) : FlowUseCase<List<BlockElement>, String>() {

    override suspend fun execute(params: String): Flow<List<BlockElement>> =
        blocksElementsRepository.getHubBlocksElements(params).map { it.orEmpty() }
}
