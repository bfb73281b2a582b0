/*
 * Asks the PIN repository whether a PIN of the given option type has been set and emits the answer
 * as a Boolean.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.settings.PinOptionType
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.PinRepository
import kotlinx.coroutines.flow.Flow

class IsPinSetUseCase(
    private val pinRepository: PinRepository
) : FlowUseCase<Boolean, PinOptionType>() {

    override suspend fun execute(params: PinOptionType): Flow<Boolean> =
        pinRepository.isPinSet(params)
}
