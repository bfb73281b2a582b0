/*
 * Declares PIN calls that compare, update or check for a PIN; PinOptionType chooses which PIN each
 * call acts on.
 */
package com.galnevex.network.cloud.datasource

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.settings.PinOptionType
import kotlinx.coroutines.flow.Flow

interface PinRemoteDataSource {
    suspend fun comparePin(pinCode: String, type: PinOptionType): Flow<Boolean>

    suspend fun updatePin(pinCode: String, type: PinOptionType): Flow<BaseResponseApi>

    suspend fun isPinSet(type: PinOptionType): Flow<Boolean>
}
