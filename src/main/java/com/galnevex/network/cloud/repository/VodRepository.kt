package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.vod.VodFilterCategory
import kotlinx.coroutines.flow.Flow

interface VodRepository {
    suspend fun getFiltersVod(filterId: String?, categoryId: String?): Flow<List<VodFilterCategory>>
}
