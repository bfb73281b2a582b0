/*
 * Holds one optional string each for subscription, rent and purchase; any may be null.
 */
package com.galnevex.common.domain.cms

data class PaymentsConfig(
    val subscription: String?,
    val rent: String?,
    val purchase: String?,
)
