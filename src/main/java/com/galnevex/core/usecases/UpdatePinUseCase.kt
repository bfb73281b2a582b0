/*
 * Sends a new pin of a given type to the repository and, as each response arrives, stores the pin
 * locally under a key derived from the type, then passes the response on.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.settings.PinOptionType
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.PinRepository
import com.galnevex.network.db.flowFlatMap
import kotlinx.coroutines.flow.Flow

class UpdatePinUseCase(
        private val pinRepository: PinRepository,
        val preferenceService: PreferenceService
) : FlowUseCase<BaseResponseApi, Pair<String, PinOptionType>>() {
    override suspend fun execute(params: Pair<String, PinOptionType>): Flow<BaseResponseApi> =
            pinRepository.updatePin(params.first, params.second).flowFlatMap { response ->
                // Store the new pin under the key of its pin type
                preferenceService.setPreference(getPreferencePinType(params.second), params.first)
                // The response is emitted unchanged, so callers see the repository's result after
                // the local write.
                response
            }

    /**
     * The when has no else branch, so adding a PinOptionType value fails to compile until its key
     * is added here.
     */
    fun getPreferencePinType(type: PinOptionType): String {
        return when (type) {
            PinOptionType.ADULT_PIN -> "ADULT_PIN"
            PinOptionType.PARENTAL_PIN -> "PARENTAL_PIN"
        }
    }
}
