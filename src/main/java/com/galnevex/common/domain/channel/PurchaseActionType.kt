/*
 * Pairs each purchase action with the string value it carries.
 */
package com.galnevex.common.domain.channel

enum class PurchaseActionType(val value: String) {
    CANCEL_SUBSCRIPTION("Cancel_Subscription")
}
