package com.galnevex.network.mediakind.domain.model

import com.galnevex.common.domain.channel.PurchaseOptions
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.media.SubscriptionType
import com.galnevex.common.domain.subscription.SubscriptionPackage

/**
 * The form in which the household subscription models build their packages, over the package's
 * own fields: billingDate/periodEndDate are the activation and expiration dates, type the
 * subscription type, images the image resources, code or selfSubscription the self-subscription
 * state, renewalCondition the price type; a package that belongs to a plan (isTrialPackage,
 * isFromServicePlan, isSubscribedInPackage, isInPackage) is included in that plan
 * (parentServicePlanId, seasonPackagePlanId or servicePlanId). The Oreon product id, the promo
 * code and the next billing date have no place in the package.
 */
fun SubscriptionPackage(
    id: String,
    description: String,
    externalId: String,
    price: Double,
    name: String,
    activationDate: Long = 0L,
    expirationDate: Long? = null,
    billingDate: Long = activationDate,
    periodEndDate: Long? = expirationDate,
    subscriptionType: SubscriptionType? = null,
    type: SubscriptionType? = null,
    imageResources: ImageResources? = null,
    images: ImageResources? = null,
    priceType: String = "",
    renewalCondition: String = "",
    selfSubscription: String = "",
    code: String = "",
    isOreonProductId: Boolean = false,
    oreonProductId: String = "",
    isTrialPackage: Boolean = false,
    parentServicePlanId: String? = null,
    nextBillingCycleDate: String = "",
    isFromServicePlan: Boolean = false,
    servicePlanId: String? = null,
    promoCode: String = "",
    isSubscribedInPackage: Boolean = false,
    seasonPackagePlanId: String? = null,
    isInPackage: Boolean = false,
    currency: String? = null,
    isFree: Boolean? = false,
    isPurchased: Boolean? = false,
    isCancelled: Boolean? = false,
    assetType: String = "PACKAGE_INFOPAGE",
    purchaseOptions: List<PurchaseOptions> = emptyList(),
    purchasedOption: PurchaseOptions? = null,
): SubscriptionPackage = SubscriptionPackage(
    id = id,
    description = description,
    externalId = externalId,
    price = price,
    name = name,
    activationDate = billingDate,
    expirationDate = periodEndDate,
    subscriptionType = subscriptionType ?: type ?: SubscriptionType.PACKAGE,
    imageResources = imageResources ?: images ?: ImageResources(),
    priceType = priceType.ifEmpty { renewalCondition },
    selfSubscription = selfSubscription.ifEmpty { code },
    isIncludedInServicePlan = isTrialPackage || isFromServicePlan || isSubscribedInPackage || isInPackage,
    servicePlanId = servicePlanId ?: parentServicePlanId ?: seasonPackagePlanId,
    currency = currency,
    isFree = isFree,
    isPurchased = isPurchased,
    isCancelled = isCancelled,
    assetType = assetType,
    purchaseOptions = purchaseOptions,
    purchasedOption = purchasedOption
)
