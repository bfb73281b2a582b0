package com.example.kmmlibrarysample.entity.dto.common

import com.example.kmmlibrarysample.entity.domain.common.VOServicePlan
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An offer to buy or rent an asset; also the body and the reply of a purchase.
 */
@Serializable
data class MKPurchaseAction(
    @SerialName("OfferId")
    val offerId: String? = null,
    @SerialName("OfferType")
    val offerType: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("Price")
    val price: Double? = null,
    @SerialName("OrderPrice")
    val orderPrice: Double? = null,
    @SerialName("Currency")
    val currency: String? = null,
    @SerialName("Terms")
    val terms: String? = null,
    @SerialName("QualityLevels")
    val qualityLevels: List<String>? = null,
    @SerialName("PackageId")
    val packageId: String? = null,
) {
    fun toDomain(): VOServicePlan = VOServicePlan(
        externalId = offerId,
        name = name,
        price = price ?: orderPrice,
        type = offerType,
        terms = terms,
        currency = currency,
        qualityLevels = qualityLevels,
        packageId = packageId,
    )

    /**
     * As toDomain, with the quality levels in the form the plans show: "ReachHD" gives "HD".
     */
    fun toServicePlanDomain(): VOServicePlan =
        toDomain().copy(qualityLevels = qualityLevels?.map { it.replace("Reach", "").uppercase() }?.distinct())
}
