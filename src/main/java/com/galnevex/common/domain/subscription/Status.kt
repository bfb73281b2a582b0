/*
 * Lifecycle states an ActiveSubscription can hold in its status property.
 */
package com.galnevex.common.domain.subscription

enum class Status {
    Active,
    Cancelled,
    Unsubscribed
}
