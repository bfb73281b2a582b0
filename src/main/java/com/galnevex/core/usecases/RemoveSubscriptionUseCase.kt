/*
 * Removes a subscription for a media element through the repository and maps each status it emits
 * to the unsubscription result keyed by the element's ottKey, returning a flow for the caller to
 * collect.
 */
package com.galnevex.core.usecases

import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.subscription.SubscriptionStatus
import com.galnevex.network.cloud.FlowUseCase
import com.galnevex.network.cloud.repository.SubscriptionsRepository
import com.galnevex.network.db.flowFlatMapTransform

import kotlinx.coroutines.flow.Flow

class RemoveSubscriptionUseCase(
    private val subscriptionsRepository: SubscriptionsRepository
) : FlowUseCase<SubscriptionStatus, RemoveSubscriptionUseCase.Params>() {
    override suspend fun execute(params: Params): Flow<SubscriptionStatus> {
        return try {
            // A removed subscription leaves the package AVAILABLE again; a refusal fails the flow
            // with the service's message.
            subscriptionsRepository.removeSubscription(
                abstractMediaElement = params.element,
                pinCode = params.pinCode
            ).flowFlatMapTransform { status -> status.transformUnsubscription(params.element.ottKey) }
        } catch (e: Exception) {
            // Only failures thrown while the flow is built reach here, and they resurface as a
            // plain Exception holding just the message.
            throw Exception(e.message)
        }
    }
    data class Params(val element: AbstractMediaElement, val pinCode: String? = null)
}
