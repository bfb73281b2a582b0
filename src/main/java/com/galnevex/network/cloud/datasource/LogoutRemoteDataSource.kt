/*
 * Declares the logout call, which takes the token as an explicit argument.
 */
package com.galnevex.network.cloud.datasource

import com.galnevex.common.domain.api.BaseResponseApi
import kotlinx.coroutines.flow.Flow

interface LogoutRemoteDataSource {
    suspend fun doLogout(token: String): Flow<BaseResponseApi>
}
