package com.galnevex.network.mediakind.domain.model

import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.media.SubscriptionType
import com.galnevex.common.domain.subscription.SubscriptionPackage

data class HouseholdSubscriptionsServiceInfo(val service: HouseholdSubscriptionsService, val activationDate: String?, val expirationDate: String?) {
    /**
     * Date strings must be numeric: "abc" or null gives 0L. seasonPackagePlanId is the external id
     * of the first plan of any kind that lists a service with this externalId, and null when none
     * does or the list is null.
     */
    fun toDomain(servicesInServicePlan: List<HouseholdSubscriptionsServicePlanInfo>?): SubscriptionPackage {
        return SubscriptionPackage(id = service.id ?: "",
                description = service.description ?: "",
                externalId = service.externalId ?: "",
                price = service.price ?: 0.0,
                name = service.name ?: "",
                activationDate = activationDate?.toLongOrNull() ?: 0L,
                expirationDate = expirationDate?.toLongOrNull() ?: 0L,
                type = SubscriptionType.SERVICE,
                images = service.getImageResources(),
                promoCode = "",
                code = service.extrafields?.firstOrNull { it.name == "Self_Subscription" }?.value ?: "",
                // true when the service is part of any plan whose external id contains "BASIC"
                isSubscribedInPackage = servicesInServicePlan?.filter { it.servicePlan.externalId?.contains("BASIC", ignoreCase = true) == true }?.any { it.servicePlan.services?.any { s -> s.externalId == service.externalId } == true } ?: false,
                seasonPackagePlanId = servicesInServicePlan?.firstOrNull { it.servicePlan.services?.any { s -> s.externalId == service.externalId } == true }?.servicePlan?.externalId,
                assetType = service.assetType)
    }

    /**
     * Unlike the plan-aware variant, an absent or non-numeric expiration stays null instead of 0L,
     * and isSubscribedInPackage is always false.
     */
    fun toDomain(): AbstractMediaElement {
        return SubscriptionPackage(id = service.id ?: "",
                description = service.description ?: "",
                externalId = service.externalId ?: "",
                price = service.price ?: 0.0,
                name = service.name ?: "",
                activationDate = activationDate?.toLongOrNull() ?: 0L,
                expirationDate = expirationDate?.toLongOrNull(),
                type = SubscriptionType.SERVICE,
                images = service.getImageResources(),
                promoCode = "",
                code = service.extrafields?.firstOrNull { it.name == "Self_Subscription" }?.value ?: "",
                isSubscribedInPackage = false,
                currency = service.currency,
                isFree = service.isFree,
                isPurchased = service.isPurchased,
                isCancelled = service.isCancelled,
                assetType = service.assetType,
                purchaseOptions = service.purchaseOptions ?: listOf(),
                purchasedOption = service.purchasedOption).toDomain()
    }

    fun isSelfSubscriptionActive(): Boolean {
        return service.extrafields?.firstOrNull { it.name?.trim()?.equals("Self_Subscription", ignoreCase = true) == true }?.value?.trim().equals("false", ignoreCase = true).not()
                && service.extrafields?.firstOrNull { it.name?.trim()?.equals("Self_Subscription", ignoreCase = true) == true }?.value?.trim().equals("none", ignoreCase = true).not()
    }
}
