/*
 * Contract for updating, comparing and checking PINs, each call scoped by a PinOptionType.
 */
package com.galnevex.network.cloud.repository

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.settings.PinOptionType
import kotlinx.coroutines.flow.Flow

interface PinRepository {
    suspend fun updatePin(pin: String, pinOptionType: PinOptionType): Flow<BaseResponseApi>

    /**
     * Emits a Boolean for the given pin, per option type.
     */
    suspend fun comparePin(pin: String, pinOptionType: PinOptionType): Flow<Boolean>

    suspend fun isPinSet(pinOptionType: PinOptionType): Flow<Boolean>
}
