package com.galnevex.network.mediakind.domain.model

import com.galnevex.common.domain.Client
import com.galnevex.common.domain.channel.PurchaseOptions
import com.galnevex.common.domain.images.ImageParser
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.media.SubscriptionType
import com.galnevex.common.domain.subscription.Attachment
import com.galnevex.common.domain.subscription.SubscriptionPackage
import com.google.gson.annotations.SerializedName

data class HouseholdSubscriptionsService
    (
    val attachments: List<Attachment>?,
    val description: String?,
    val externalId: String?,
    val responseElementType: String?,
    val price: Double?,
    @SerializedName(value = "name", alternate = ["title"]) val name: String?,
    val extrafields: List<Extrafield>?,
    val id: String?,
    val currency: String? = null,
    val isPurchased: Boolean?,
    val isFree: Boolean?,
    val isCancelled: Boolean?,
    @SerializedName(value = "itemType", alternate = ["type"]) val itemType: String? = null,
    @SerializedName(value = "purchaseOptions", alternate = ["plans"]) val purchaseOptions: List<PurchaseOptions>? = null,
    @SerializedName(value = "purchasedOption", alternate = ["entitlement"]) val purchasedOption: PurchaseOptions? = null,
    ) {
    // Yields true unless the trimmed Self_Subscription extrafield value is "false" or "none",
    // ignoring case; a missing entry or list gives true, because a null value equals neither.
    fun isSelfSubscriptionActive(): Boolean {
        return !(extrafields?.find { it.name?.trim()?.equals("Self_Subscription", true) == true }
            ?.value?.trim().equals("false", true) || extrafields?.find { it.name?.trim()?.equals("Self_Subscription", true) == true }
            ?.value?.trim().equals("none", true))
    }

    // Only "Package" maps to "PACKAGE_INFOPAGE"; "SvodPackage", any other value and null all give
    // "PACKAGE".
    fun getAssetType(): String{
        return when (itemType) {
            "SvodPackage" -> "PACKAGE"
            "Package" -> "PACKAGE_INFOPAGE"
            else -> "PACKAGE"
        }
    }

    fun toDomain(
        activationDate: Long?,
        expirationDate: Long?,
        includedInServicePlan: Boolean = false,
        servicePlanId: String? = null
    ): SubscriptionPackage {
        // Here Self_Subscription is matched by exact name, with no trimming or case folding.
        // billingDate falls back to 0, while periodEndDate stays nullable.
        return SubscriptionPackage(
            id = id ?: "",
            description = description ?: "",
            externalId = externalId ?: "",
            price = price ?: 0.0,
            name = name ?: "",
            billingDate = activationDate ?: 0L,
            periodEndDate = expirationDate,
            type = SubscriptionType.SERVICE,
            imageResources = getImageResources(),
            nextBillingCycleDate = "",
            selfSubscription = extrafields?.firstOrNull { it.name == "Self_Subscription" }?.value ?: "",
            isFromServicePlan = includedInServicePlan,
            servicePlanId = servicePlanId,
            assetType = getAssetType(),
        )
    }

    // The JVM getter names are changed so they don't clash with the explicit getImageResources and
    // getAssetType functions; each read recomputes.
    @get:JvmName("imageResourcesValue")
    val imageResources: ImageResources get() = getImageResources()

    @get:JvmName("assetTypeValue")
    val assetType: String get() = getAssetType()

    fun getImageResources(): ImageResources {
        // The attachments list, even if null, is passed as the single element of the outer list.
        return ImageParser().getImageResources(Client.MEDIAKIND, listOf(attachments))
    }
}
