/*
 * Fetches the carousel elements from the blocks repository; no input is needed, so the parameter
 * type is Unit.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.home.carousel.CarouselElement
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.BlocksElementsRepository
import kotlinx.coroutines.flow.Flow

class GetCarouselElementsUseCase(
    private val blocksElementsRepository: BlocksElementsRepository
) : FlowUseCase<List<CarouselElement>, Unit>() {

    override suspend fun execute(params: Unit): Flow<List<CarouselElement>> =
        blocksElementsRepository.getCarouselElements()
}
