/*
 * Starts a subscription purchase for a media element and returns its outcome as a flow of
 * SubscriptionStatus. Params carries the element, payment type, optional pin code and an
 * auto-recurring flag that defaults to off. Each repository result is mapped through
 * transformSubscription using the element's ottKey.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.payments.PaymentType
import com.galnevex.common.domain.subscription.SubscriptionStatus
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import com.galnevex.network.db.flowFlatMapTransform

import kotlinx.coroutines.flow.Flow

class AddSubscriptionUseCase(private val subscriptionsRepository: SubscriptionsRepository) : FlowUseCase<SubscriptionStatus, AddSubscriptionUseCase.Params>() {

    data class Params(
        val element: AbstractMediaElement,
        val paymentType: PaymentType,
        val autoRecurring : Boolean = false,
        val pinCode: String? = null,
    )

    override suspend fun execute(params: Params): Flow<SubscriptionStatus> {
        return try {
            // The repository expects the pin code before the auto-recurring flag, which is the
            // reverse of the order in Params.
            subscriptionsRepository.addSubscription(
                params.element,
                params.paymentType,
                params.pinCode,
                params.autoRecurring
            ).flowFlatMapTransform { it.transformSubscription(params.element.ottKey) }
        } catch (ex: Exception) {
            // The rethrown exception keeps only the message and drops the original type and cause.
            throw Exception(ex.message)
        }
    }
}
