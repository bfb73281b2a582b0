/*
 * Contract that logs out with a token and emits a BaseResponseApi.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.api.BaseResponseApi
import kotlinx.coroutines.flow.Flow

interface LogoutRepository {
    suspend fun doLogout(token: String): Flow<BaseResponseApi>
}
