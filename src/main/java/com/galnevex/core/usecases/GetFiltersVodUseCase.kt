/*
 * Fetches VOD filter categories for a filter id and a package id, both optional, by handing them
 * straight to the VOD repository.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.vod.VodFilterCategory
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.VodRepository
import kotlinx.coroutines.flow.Flow

class GetFiltersVodUseCase(
    private val vodRepository: VodRepository
) : FlowUseCase<List<VodFilterCategory>, GetFiltersVodUseCase.Params>() {

    /**
     * Either field may be null and is passed on as null.
     */
    data class Params(
        val filterId: String?,
        val pkgId: String?
    )

    override suspend fun execute(params: GetFiltersVodUseCase.Params): Flow<List<VodFilterCategory>> =
        vodRepository.getFiltersVod(params.filterId, params.pkgId)
}
