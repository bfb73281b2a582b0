/*
 * Loads the cast and crew entries for a string id through the extra-info repository.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.cast.CastInfoItem
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.ExtraInfoRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetCastAndCrewUseCase(
    private val extraInfoRepository: ExtraInfoRepository
) : FlowUseCase<List<CastInfoItem>, String>() {

    /**
     * orEmpty turns a null list into an empty one, so collectors never receive null.
     */
    override suspend fun execute(params: String): Flow<List<CastInfoItem>> =
        extraInfoRepository.getCastAndCrew(params).map { it.orEmpty() }
}
