package com.galnevex.network.mediakind.domain.model

import com.galnevex.common.domain.Client
import com.galnevex.common.domain.images.ImageParser
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.media.SubscriptionType
import com.galnevex.common.domain.subscription.Attachment
import com.galnevex.common.domain.subscription.SubscriptionPackage

data class HouseholdSubscriptionsPackage(
    val responseElementType: String?,
    val price: Double?,
    val name: String?,
    val extrafields: List<Extrafield>?,
    val description: String?,
    val externalId: String?,
    val id: String?,
    val attachments: List<Attachment>?,
) {

    /**
     * Each read creates a new ImageParser and parses again, passing the attachments as a
     * one-element list.
     */
    val imageResources: ImageResources
        get() = ImageParser().getImageResources(Client.MEDIAKIND, listOf(attachments))


    fun isSelfSubscriptionActive(): Boolean {
        val selfSubscriptionStatus = extrafields?.find {
            it.name?.trim()?.equals("Self_Subscription", true) == true
        }?.value?.trim()
        // A missing field is treated as active; only "false" or "none", in any case, make it
        // inactive.
        return !selfSubscriptionStatus.equals("false", true)
            &&  !selfSubscriptionStatus.equals("none", true)
    }

    /**
     * The trial flag and parent plan come from the caller here, defaulting to false and null,
     * rather than being worked out from service plans.
     */
    fun toDomain(
        activationDate: Long?,
        expirationDate: Long?,
        isIncludedInServicePlan: Boolean = false,
        servicePlanId: String? = null,
    ): SubscriptionPackage {
        val selfSubscription = extrafields?.find {
            it.name == "Self_Subscription"
        }?.value ?: ""

        // A null activation date becomes 0, but a null expiration date stays null.
        return SubscriptionPackage(
            id = id ?: "",
            description = description ?: "",
            externalId = externalId ?: "",
            price = price ?: 0.0,
            name = name ?: "",
            activationDate = activationDate ?: 0,
            expirationDate = expirationDate,
            subscriptionType = SubscriptionType.PACKAGE,
            imageResources = imageResources,
            isOreonProductId = false,
            oreonProductId = "",
            selfSubscription = selfSubscription,
            isTrialPackage = isIncludedInServicePlan,
            parentServicePlanId = servicePlanId,
        )
    }

    /**
     * The name and value match is exact and case-sensitive, so "TRUE" or a missing field gives
     * false.
     */
    val isTreatmentEnabled: Boolean get() {
        val treatmentType = extrafields?.find {
            it.name == "Treatment"
        }?.value ?: ""

        return treatmentType == "true"
    }
}
