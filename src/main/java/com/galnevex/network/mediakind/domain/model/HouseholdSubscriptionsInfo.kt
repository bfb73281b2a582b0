/*
 * Wraps one household package together with its activation and expiration strings, and turns it
 * into a SubscriptionPackage. The conversion parses the date strings and reads the
 * Self_Subscription extra field. It also scans the service plans the caller passes in to decide
 * the trial flag and the parent plan.
 */
package com.galnevex.network.mediakind.domain.model

import com.galnevex.common.domain.media.SubscriptionType
import com.galnevex.common.domain.subscription.SubscriptionPackage

data class HouseholdSubscriptionsInfo(
    val channelPackage: HouseholdSubscriptionsPackage,
    val activationDate: String?,
    val expirationDate: String?,
) {

    @Suppress("unused")
    fun isSelfSubscriptionActive(): Boolean {
        // The field name is matched after trimming and ignoring case, and its value is trimmed
        // too.
        val selfSubscriptionStatus = channelPackage.extrafields?.find {
            it.name?.trim()?.equals("Self_Subscription", true) == true
        }?.value?.trim()
        // A missing field or value gives null, and null never equals "false" or "none", so the
        // package counts as active. Only "false" or "none", in any case, make it inactive.
        return !selfSubscriptionStatus.equals("false", true) &&
            !selfSubscriptionStatus.equals("none", true)
    }


    fun toDomain(channelPackagesInServicePlan: List<HouseholdSubscriptionsServicePlanInfo>?): SubscriptionPackage {
        // A null or unparseable string becomes 0, so "abc" gives 0.
        val activationDateLong = activationDate?.toLongOrNull() ?: 0
        val expirationDateLong = expirationDate?.toLongOrNull() ?: 0
        // Unlike isSelfSubscriptionActive, this match is exact and case-sensitive, with no
        // trimming; a missing field gives "".
        val selfSubscription = channelPackage.extrafields?.find {
            it.name == "Self_Subscription"
        }?.value ?: ""

        // This is true when any plan whose externalId contains "BASIC" (in any case) lists a
        // package with the same externalId. A null plan list gives false.
        val isBelongingToBasicServicePlan = channelPackagesInServicePlan
            ?.filter { it.servicePlan.externalId?.contains("BASIC", ignoreCase = true) == true }
            ?.any { servicePlanInfo ->
                servicePlanInfo.servicePlan.channelPackages?.any { it.externalId == channelPackage.externalId } == true
            } ?: false
    
        // Find the service plan that this package belongs to
        val parentServicePlanId = channelPackagesInServicePlan
            ?.find { servicePlanInfo ->
                servicePlanInfo.servicePlan.channelPackages?.any { it.externalId == channelPackage.externalId } == true
            }?.servicePlan?.externalId

        // Missing text fields become "" and a missing price becomes 0.0.
        return SubscriptionPackage(
            id = channelPackage.id ?: "",
            description = channelPackage.description ?: "",
            externalId = channelPackage.externalId ?: "",
            price = channelPackage.price ?: 0.0,
            name = channelPackage.name ?: "",
            activationDate = activationDateLong,
            expirationDate = expirationDateLong,
            subscriptionType = SubscriptionType.PACKAGE,
            imageResources = channelPackage.imageResources,
            isOreonProductId = false,
            oreonProductId = "",
            selfSubscription = selfSubscription,
            isTrialPackage = isBelongingToBasicServicePlan,
            parentServicePlanId = parentServicePlanId,
        )
    }
}
