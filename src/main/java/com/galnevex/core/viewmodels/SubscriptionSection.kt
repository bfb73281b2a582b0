/*
 * Row types for the subscriptions list: headers are singletons, while each package row wraps one
 * ActiveSubscription and marks which group it belongs to.
 */
package com.galnevex.core.viewmodels

import com.galnevex.common.domain.subscription.ActiveSubscription

sealed interface SubscriptionSection {

    sealed interface Header : SubscriptionSection{
        data object SubscribedHeader : Header
        data object UnsubscribedHeader : Header
    }

    sealed interface Package : SubscriptionSection {
        val item :ActiveSubscription
        data class SubscribedItem(override val item: ActiveSubscription) : Package
        data class UnsubscribedItem(override val item: ActiveSubscription) : Package
    }
}
