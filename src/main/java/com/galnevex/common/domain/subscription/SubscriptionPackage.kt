package com.galnevex.common.domain.subscription

import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.PurchaseOptions
import com.galnevex.common.domain.channel.VodInfo
import com.galnevex.common.domain.extensions.ifNullOrEmpty
import com.galnevex.common.domain.home.menu.BlockElementTypes
import com.galnevex.common.domain.home.menu.ChannelData
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.media.SubscriptionType
import java.util.Date

data class SubscriptionPackage(
        val id: String,
        val description: String,
        val externalId: String,
        val price: Double,
        val name: String,
        val activationDate: Long,
        val expirationDate: Long?,
        val subscriptionType: SubscriptionType,
        val imageResources: ImageResources,
        val isBasicPackage: Boolean = false,
        val priceType: String,
        val selfSubscription: String,
        val isIncludedInServicePlan: Boolean = false,
        var servicePlanId: String? =null,
        val currency: String? = null,
        val isFree: Boolean?=false,
        val isPurchased: Boolean?=false,
        val isCancelled: Boolean?=false,
        val assetType: String = "PACKAGE_INFOPAGE",
        val purchaseOptions: List<PurchaseOptions> = emptyList(),
        val purchasedOption: PurchaseOptions? = null,
) {
    /**
     * Fields with no package counterpart get fixed values: status GUEST, an empty contentId and an
     * empty ChannelData. category takes externalId through ifNullOrEmpty with id as the fallback.
     */
    fun toDomain() = AbstractMediaElement(
            id = this.id,
            category = this.externalId.ifNullOrEmpty(id),
            title = this.name,
            thumbnailId = this.imageResources,
            status = AssetStatus.GUEST,
            contentId = "",
            assetType = assetType,
            channelData = ChannelData(""),
            vodInfo = VodInfo(
                    descriptions = this.description
            ),
            assetPrice = this.price,
            subscriptionType = this.subscriptionType,
            productId = this.externalId,
            blockElementType = BlockElementTypes.SUBSCRIPTION,
            currency = this.currency,
            isFree = this.isFree,
            isPurchased = this.isPurchased,
            isCancelled = this.isCancelled,
            subscriptionStatus = status,
            purchaseOptions = this.purchaseOptions,
            purchasedOption = purchasedOption,
    )

    // Without an expiration date the package counts as active only when purchased with a purchase option
    val status: SubscriptionStatus
        get() {
            // Read once so both comparisons below use the same instant.
            val now = Date()
            val expDate = expirationDate?.let { Date(it) }
            // With now at 5000 ms, an expiration of 6000 gives ACTIVATED(6000) and 4000 gives
            // EXPIRED. Exactly 5000 falls to the last branch and counts as ACTIVATED.
            return expDate?.let { last ->
                if (last.after(now))
                    SubscriptionStatus.ACTIVATED(expirationDate)
                else if (last.before(now))
                    SubscriptionStatus.EXPIRED
                else SubscriptionStatus.ACTIVATED(expirationDate)
            } ?: run {
                // isPurchased is nullable, so == true treats null like false.
                if (isPurchased == true && purchasedOption != null) {
                    // expirationDate is null on this path, so until is null.
                    SubscriptionStatus.ACTIVATED(expirationDate)
                } else {
                    SubscriptionStatus.EXPIRED
                }
            }
        }
}
