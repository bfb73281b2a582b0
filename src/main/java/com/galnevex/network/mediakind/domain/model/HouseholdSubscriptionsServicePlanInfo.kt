/*
 * Wraps a household service plan with its activation and expiration strings, maps them to a
 * plan-type SubscriptionPackage, and reads self-subscription state from the plan's extra fields.
 */
package com.galnevex.network.mediakind.domain.model

import com.galnevex.common.domain.media.SubscriptionType
import com.galnevex.common.domain.subscription.SubscriptionPackage

data class HouseholdSubscriptionsServicePlanInfo(
    val servicePlan: HouseholdSubscriptionsServicePlan,
    val activationDate: String?,
    val expirationDate: String?,
) {

    /**
     * Null fields fall back to empty strings or zero, id falls back to externalId, and unparsable
     * dates become 0L. An externalId such as "pkg_basic_tv" marks the package free. The
     * Self_Subscription name must match exactly here.
     */
    fun toDomain(isInPackage: Boolean = false) : SubscriptionPackage = SubscriptionPackage(
        id = servicePlan.id ?: servicePlan.externalId ?: "",
        description = servicePlan.description ?: "",
        externalId = servicePlan.externalId ?: "",
        price = servicePlan.price ?: 0.0,
        name = servicePlan.name ?: "",
        activationDate = activationDate?.toLongOrNull() ?: 0L,
        expirationDate = expirationDate?.toLongOrNull() ?: 0L,
        type = SubscriptionType.PLAN,
        imageResources = servicePlan.imageResources,
        renewalCondition = servicePlan.priceType ?: "",
        isFree = (servicePlan.externalId ?: "").contains("BASIC", ignoreCase = true),
        selfSubscription = servicePlan.extrafields?.find { it.name  == "Self_Subscription" }?.value ?: "",
        isInPackage = isInPackage,
    )

    /**
     * Names are trimmed and case-insensitive here. The result is false only when the value is
     * "false" or "none"; a missing field or missing value gives true.
     */
    fun isSelfSubscriptionActive(): Boolean = (servicePlan.extrafields?.find { it.name?.trim()?.equals("Self_Subscription", ignoreCase = true) == true }?.value?.trim().equals("false", ignoreCase = true) || servicePlan.extrafields?.find { it.name?.trim()?.equals("Self_Subscription", ignoreCase = true) == true }?.value?.trim().equals("none", ignoreCase = true)).not()

}
