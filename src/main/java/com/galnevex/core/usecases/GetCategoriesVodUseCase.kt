package com.galnevex.core.usecases

import com.galnevex.common.domain.home.categories.VodCategory
import com.galnevex.common.domain.vod.VodParams
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.VodRepository
import kotlinx.coroutines.flow.Flow

class GetCategoriesVodUseCase(
    private val vodRepository: VodRepository
) : FlowUseCase<List<VodCategory>, Pair<VodParams, Int>>() {

    override suspend fun execute(params: Pair<VodParams, Int>): Flow<List<VodCategory>> =
        vodRepository.getItemsVod(params.first.filter.origin, params.first.filter.id, params.first.filter.type, params.first.filter.pageSize.toString(), params.second)
}
