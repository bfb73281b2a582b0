/*
 * Cancels the subscription with the given product id through the payment repository and returns
 * the non-null API responses.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.PaymentRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class CancelSubscriptionUseCase(private val paymentRepository: PaymentRepository) : FlowUseCase<BaseResponseApi, CancelSubscriptionUseCase.Params>() {

    data class Params(val productId : String)

    override suspend fun execute(params: Params): Flow<BaseResponseApi> {
        /**
         * Null responses are dropped, so a flow of only nulls emits nothing.
         */
        return paymentRepository.cancelSubscription(productId = params.productId).filterNotNull()
    }

}
