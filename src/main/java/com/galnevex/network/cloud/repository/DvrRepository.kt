package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.dvr.DvrInfo
import kotlinx.coroutines.flow.Flow

interface DvrRepository {
    suspend fun getDvrInfo(typeFilter: String?, stateFilter: String?, orderBy: String?, lang: String?): Flow<DvrInfo>
}
