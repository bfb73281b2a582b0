/*
 * Asks the PIN repository whether a PIN string matches for a given PIN option type and emits the
 * Boolean answer.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.settings.PinOptionType
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.PinRepository
import kotlinx.coroutines.flow.Flow

class ComparePinUseCase(
    private val pinRepository: PinRepository
) : FlowUseCase<Boolean, Pair<String, PinOptionType>>() {

    /**
     * params.first is the PIN string and params.second the option type it is checked against.
     */
    override suspend fun execute(params: Pair<String, PinOptionType>): Flow<Boolean> =
        pinRepository.comparePin(params.first, params.second)
}
