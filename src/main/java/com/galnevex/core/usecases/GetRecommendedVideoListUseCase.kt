/*
 * Fetches recommended video assets for a source asset by unpacking a small parameter holder into
 * the two arguments the video repository takes.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.IAsset
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.VodRepository
import kotlinx.coroutines.flow.Flow

class GetRecommendedVideoListUseCase(
    private val vodRepository: VodRepository
) : FlowUseCase<List<IAsset>, GetRecommendedVideoListUseCase.RecommendedVideoParams>() {

    /**
     * Both fields are nullable and go on as they are, so the repository decides what a missing id
     * or type means.
     */
    data class RecommendedVideoParams(
        val idAsset: String?,
        val type: String?
    )

    override suspend fun execute(params: GetRecommendedVideoListUseCase.RecommendedVideoParams): Flow<List<IAsset>> =
        vodRepository.getRecommendedList(params.idAsset, params.type)
}
