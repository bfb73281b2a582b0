/*
 * Represents a subscription's state; only ACTIVATED carries data, an optional end time.
 */
package com.galnevex.common.domain.subscription

import java.io.Serializable

sealed class SubscriptionStatus : Serializable {
    class ACTIVATED(val until: Long?) : SubscriptionStatus()
    object AVAILABLE : SubscriptionStatus()
    object DISABLED : SubscriptionStatus()
    object EXPIRED : SubscriptionStatus()
}
