package com.example.kmmlibrarysample.entity.dto.common

import com.example.kmmlibrarysample.entity.domain.common.VOPage
import com.example.kmmlibrarysample.entity.domain.common.VOService
import com.example.kmmlibrarysample.entity.domain.common.VOServicePlan
import com.example.kmmlibrarysample.entity.domain.common.VOServiceSubscriptionInfo
import com.example.kmmlibrarysample.entity.dto.ORDProductsResponseMessage
import com.example.kmmlibrarysample.helper.Image
import com.example.kmmlibrarysample.storage.LocalStorageManager
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON decodes to null.
 * The SerialName values give the capitalized wire keys.
 */
@Serializable
data class MKPackage(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("OriginalId")
    val originalId: String? = null,
    @SerialName("ItemType")
    val itemType: String? = null,
    @SerialName("ItemCount")
    val itemCount: Int? = null,
    @SerialName("HasSubcategories")
    val hasSubcategories: Boolean? = null,
    @SerialName("IsAdult")
    val isAdult: Boolean? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("Description")
    val description: String? = null,
    @SerialName("Images")
    val images: List<MKImage>? = null,
    @SerialName("SupportedImages")
    val supportedImages: List<String>? = null,
    @SerialName("ImageBucketId")
    val imageBucketId: String? = null,
    @SerialName("NetworkId")
    val networkId: String? = null,
    @SerialName("Layout")
    val layout: String? = null,
    @SerialName("Offers")
    val offers: List<MKOffer>? = null
) {
    /**
     * Both id and responseID take the package id. The language field is always the literal "Page".
     * A null id, name, itemType or layout passes through as null.
     */
    fun toDomain(): VOPage {
        val formatedResponseID = this.id
        val formatedResponseLanguage = "Page"
        val responseID = this.id
        val responseTitle = this.name
        val responsePageType = this.itemType
        val responseLayout = this.layout

        return VOPage(
            id = formatedResponseID,
            responseID = responseID,
            responseTitle = responseTitle,
            responsePageType = responsePageType,
            responseLayout = responseLayout,
            formatedResponseLanguage = formatedResponseLanguage
        )
    }

    /**
     * Builds one plan for every offer, with no filtering, so an empty or null offers list gives an
     * empty plans list. Each plan's id is the package id, not the offer id, so all plans of one
     * package share an id, which is "" when the package id is null. Quality levels have "Reach"
     * removed, are uppercased and then deduplicated: ["ReachHd", "HD"] becomes ["HD", "HD"] and
     * then ["HD"]. A missing offer price becomes 0.0.
     */
    fun toPackageDomain(actionInfo: MKPackageActions): VOServiceSubscriptionInfo {
        val plans: MutableList<VOServicePlan> = mutableListOf()

        offers?.forEach { offer ->
            val skuId = this.id ?: ""

            val offerPlan = VOServicePlan(
                id = skuId,
                title = offer.name ?: "",
                price = offer.price ?: 0.0,
                type = offer.offerType,
                terms = offer.terms,
                currency = offer.currency,
                qualityLevels = offer.qualityLevels?.map { i ->
                    i.replace("Reach", "").uppercase()
                }?.toList()?.distinct() ?: listOf(),
                packageID = offer.packageID
            )

            plans.add(offerPlan)
        }

        // A price and currency are chosen only when there is exactly one plan. With zero plans, or
        // two or more, the service's price and currency stay null rather than picking one offer
        // arbitrarily.
        val selectedPlan = if (plans.size == 1) {
            plans.firstOrNull()
        } else {
            null
        }

        // Instant.parse throws on a rentExpires value that is not ISO-8601. When rentExpires is
        // null, timeToExpiry stays null.
        return VOServiceSubscriptionInfo(
            service = VOService(
                imageUrl = Image.toDomain(
                    this.itemType,
                    images,
                    imageBucketId,
                    this.id,
                    supportedImages,
                    null
                ),
                description = this.description,
                id = this.id,
                title = this.name,
                price = selectedPlan?.price,
                networkId = this.id,
                currency = selectedPlan?.currency,
                isPurchased = actionInfo.isPurchased,
                isFree = actionInfo.isFree,
                type = this.itemType,
                plans = plans
            ),
            timeToExpiry = actionInfo.rentExpires?.let { Instant.parse(it).toEpochMilliseconds() }
                ?.toString()
        )
    }

    /**
     * An offer is kept only if some product's ovpSKU equals the offer id; offers with no match are
     * dropped. The price, currency and externalId come from the matched product, not the offer. A
     * missing retailPrice becomes 0.0.
     */
    fun toOrdPackageDomain(
        actionInfo: MKPackageActions,
        productsInfo: List<ORDProductsResponseMessage> = listOf()
    ): VOServiceSubscriptionInfo {
        val plans: MutableList<VOServicePlan> = mutableListOf()
        // The token is read once per call, before the loop, and every plan shares it. A null token
        // becomes "".
        val sSOAccessToken = LocalStorageManager().getSSOAccessToken() ?: ""

        offers?.forEach { offer ->
            val skuInfo = productsInfo.firstOrNull { i -> i.ovpSKU.equals(offer.id) }

            val offerPlan = skuInfo?.let {
                VOServicePlan(
                    id = this.id ?: "",
                    title = offer.name ?: "",
                    price = skuInfo.retailPrice ?: 0.0,
                    externalId = skuInfo.skuORQuickCode ?: "",
                    type = offer.offerType,
                    terms = offer.terms,
                    currency = skuInfo.currencyCode,
                    qualityLevels = offer.qualityLevels?.map { i ->
                        i.replace("Reach", "").uppercase()
                    }?.toList()?.distinct() ?: listOf(),
                    packageID = offer.packageID,
                    ssoAccessToken = sSOAccessToken,
                )
            }

            if (offerPlan != null) {
                plans.add(offerPlan)
            }
        }

        val selectedPlan = if (plans.size == 1) {
            plans.firstOrNull()
        } else {
            null
        }

        return VOServiceSubscriptionInfo(
            service = VOService(
                imageUrl = Image.toDomain(
                    this.itemType,
                    images,
                    imageBucketId,
                    this.id,
                    supportedImages,
                    null
                ),
                description = this.description,
                id = this.id,
                title = this.name,
                price = selectedPlan?.price,
                networkId = this.id,
                currency = selectedPlan?.currency,
                isPurchased = actionInfo.isPurchased,
                isFree = actionInfo.isFree,
                type = this.itemType,
                plans = plans
            ),
            timeToExpiry = actionInfo.rentExpires?.let { Instant.parse(it).toEpochMilliseconds() }
                ?.toString()
        )
    }

    /**
     * Offers are matched against activeSubscriptions by their externalId. The subscription
     * supplies the price, type, currency, dates and status. The offer supplies the name, terms,
     * quality levels and packageID. externalId is replaced by the subscription's
     * storeProductReferenceId, or "" when that is null.
     */
    fun toOrdPurchasedPackageDomain(
        actionInfo: MKPackageActions,
        activeSubscriptions: List<VOServicePlan> = listOf(),
    ): VOServiceSubscriptionInfo {
        val plans: MutableList<VOServicePlan> = mutableListOf()
        val sSOAccessToken = LocalStorageManager().getSSOAccessToken() ?: ""

        offers?.forEach { offer ->
            val skuInfo = activeSubscriptions.firstOrNull { i -> i.externalId.equals(offer.id) }

            val offerPlan = skuInfo?.let {
                VOServicePlan(
                    id = this.id ?: "",
                    title = offer.name ?: "",
                    price = skuInfo.price,
                    renovalDate = skuInfo.renovalDate,
                    externalId = skuInfo.storeProductReferenceId ?: "",
                    storeProductReferenceId = skuInfo.storeProductReferenceId,
                    type = skuInfo.type,
                    terms = offer.terms,
                    currency = skuInfo.currency,
                    qualityLevels = offer.qualityLevels?.map { i ->
                        i.replace("Reach", "").uppercase()
                    }?.toList()?.distinct() ?: listOf(),
                    packageID = offer.packageID,
                    ssoAccessToken = sSOAccessToken,
                    startDate = skuInfo.startDate,
                    expirationDate = skuInfo.expirationDate,
                    cancellationDate = skuInfo.cancellationDate,
                    timeToExpiry = skuInfo.timeToExpiry,
                    status = skuInfo.status,
                )
            }

            if (offerPlan != null) {
                plans.add(offerPlan)
            }
        }

        // With zero or several matched subscriptions, the entitlement, price, currency and
        // timeToExpiry below are null, and isFinalBill is false.
        val selectedPlan = if (plans.size == 1) {
            plans.firstOrNull()
        } else {
            null
        }

        // Unlike the other builders, the result sets the entitlement to the selected plan instead
        // of passing the plans list. timeToExpiry comes from that plan, not from
        // actionInfo.rentExpires, so no Instant parsing happens here. isFinalBill is true only for
        // an exact, case-sensitive "Final Bill" status.
        return VOServiceSubscriptionInfo(
            service = VOService(
                imageUrl = Image.toDomain(
                    this.itemType,
                    images,
                    imageBucketId,
                    this.id,
                    supportedImages,
                    null
                ),
                description = this.description,
                id = this.id,
                title = this.name,
                price = selectedPlan?.price,
                networkId = this.id,
                currency = selectedPlan?.currency,
                isPurchased = actionInfo.isPurchased,
                isFree = actionInfo.isFree,
                isFinalBill = selectedPlan?.status == "Final Bill",
                type = this.itemType,
                entitlement = selectedPlan
            ),
            timeToExpiry = selectedPlan?.timeToExpiry
        )
    }

    /**
     * Runs two passes, in a fixed order. First, the earliest offer (in offers order) that matches
     * an active subscription wins. The products list is consulted only when no offer matches a
     * subscription. In both passes the title is the package name, not the offer name, and no SSO
     * token is attached.
     */
    fun toOrdActiveSubscriptionsDomain(
        activeSubscriptions: List<VOServicePlan> = listOf(),
        productsInfo: List<ORDProductsResponseMessage> = listOf()
    ): VOServicePlan? {

        offers?.forEach { offer ->
            val skuInfo = activeSubscriptions.firstOrNull { i -> i.externalId.equals(offer.id) }

            val selectedPlan = skuInfo?.let {
                VOServicePlan(
                    id = this.id ?: "",
                    title = this.name ?: "",
                    price = skuInfo.price,
                    externalId = skuInfo.storeProductReferenceId ?: "",
                    type = skuInfo.type,
                    terms = offer.terms,
                    currency = skuInfo.currency,
                    qualityLevels = offer.qualityLevels?.map { i ->
                        i.replace("Reach", "").uppercase()
                    }?.toList()?.distinct() ?: listOf(),
                    packageID = offer.packageID,
                    startDate = skuInfo.startDate,
                    expirationDate = skuInfo.expirationDate,
                    cancellationDate = skuInfo.cancellationDate,
                    timeToExpiry = skuInfo.timeToExpiry,
                    renovalDate = skuInfo.renovalDate,
                    status = skuInfo.status,
                )
            }

            if (selectedPlan != null) {
                // The labeled return leaves the whole function from inside forEach, so later
                // offers and the second pass are never examined.
                return@toOrdActiveSubscriptionsDomain selectedPlan
            }
        }

        // In this fallback pass, price and currency come from the offer itself, unlike
        // toOrdPackageDomain, where they come from the product. Only externalId is taken from the
        // matched product. A missing offer price becomes 0.0.
        offers?.forEach { offer ->
            val skuInfo = productsInfo.firstOrNull { i -> i.ovpSKU.equals(offer.id) }

            val selectedPlan = skuInfo?.let {
                VOServicePlan(
                    id = this.id ?: "",
                    title = this.name ?: "",
                    price = offer.price ?: 0.0,
                    externalId = skuInfo.skuORQuickCode ?: "",
                    type = offer.offerType,
                    terms = offer.terms,
                    currency = offer.currency,
                    qualityLevels = offer.qualityLevels?.map { i ->
                        i.replace("Reach", "").uppercase()
                    }?.toList()?.distinct() ?: listOf(),
                    packageID = offer.packageID
                )
            }

            if (selectedPlan != null) {
                return@toOrdActiveSubscriptionsDomain selectedPlan
            }
        }

        // Reached when offers is null or empty, or when no offer id matches either list.
        return null
    }
}
