/*
 * Fetches filters for a section type and turns the result into an EpgFilter using the mapper
 * carried by the request.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.channel.EpgFilter
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.datasource.FilterRemoteBySectionDataSource
import com.galnevex.network.db.flowFlatMap
import kotlinx.coroutines.flow.Flow

class FindFilterBySectionTypeUseCase(private val assetFilterRepository: FilterRemoteBySectionDataSource) :
    FlowUseCase<EpgFilter, FindFilterBySectionTypeRequest>() {

    override suspend fun execute(params: FindFilterBySectionTypeRequest): Flow<EpgFilter> {
        // The request supplies both the filter type and the mapper, so how the result is mapped
        // depends on the request object.
        return assetFilterRepository.getFilters(params.filterType)
            .flowFlatMap { params.findFilterBySectionTypeMapper(it) }
    }
}
