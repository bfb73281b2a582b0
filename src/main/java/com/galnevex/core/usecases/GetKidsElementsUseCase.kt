/*
 * Passes a block element to the blocks repository and returns its flow of category lists as is,
 * with no mapping or null handling.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.blocks.BlockElement
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.BlocksElementsRepository
import kotlinx.coroutines.flow.Flow

class GetKidsElementsUseCase(
    private val blocksElementsRepository: BlocksElementsRepository
) : FlowUseCase<List<Category>, BlockElement>() {

    override suspend fun execute(params: BlockElement): Flow<List<Category>> =
        blocksElementsRepository.getBlocksElements(params)
}
