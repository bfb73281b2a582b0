/*
 * Sends a string of client data to the subscriptions repository and returns the SimpleResponse
 * flow, leaving the success check to the caller.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import kotlinx.coroutines.flow.Flow

class SetClientDataUseCase(
    private val subscriptionsRepository: SubscriptionsRepository
) : FlowUseCase<SimpleResponse, String>() {

    override suspend fun execute(params: String): Flow<SimpleResponse> =
        subscriptionsRepository.setClientData(params)
}
