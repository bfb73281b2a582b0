/*
 * Immutable value holding one subscription's identifiers, display name, type and lifecycle status.
 */
package com.galnevex.common.domain.subscription

data class ActiveSubscription(
    val externalId: String,
    val packageId: String,
    val name: String,
    val type: String,
    val status: Status
)
