package com.galnevex.core.usecases

import com.galnevex.common.domain.subscription.SimpleResponse
import com.galnevex.common.domain.subscription.SubscriptionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** An accepted subscription request leaves the package ACTIVATED (no end known yet); a refused one fails with the service's message. */
internal fun SimpleResponse.transformSubscription(ottKey: String?): Flow<SubscriptionStatus> = flow {
    if (!success) throw Exception(error ?: "Subscription to $ottKey refused")
    emit(SubscriptionStatus.ACTIVATED(null))
}

/** A removed subscription leaves the package AVAILABLE again; a refused removal fails with the service's message. */
internal fun SimpleResponse.transformUnsubscription(ottKey: String?): Flow<SubscriptionStatus> = flow {
    if (!success) throw Exception(error ?: "Unsubscribing from $ottKey refused")
    emit(SubscriptionStatus.AVAILABLE)
}
