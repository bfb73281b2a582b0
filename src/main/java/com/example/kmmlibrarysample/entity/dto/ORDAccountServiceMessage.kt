package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.domain.common.VOServicePlan
import kotlinx.serialization.Serializable

@Serializable
data class ORDAccountServiceMessage(
    val orderID: String? = null,
    val ovpSku: String? = null,
    val isContent: Boolean? = null,
    val isFreemium: Boolean? = null,
    val planPriceWithTax: Double? = null,
    val serviceType: String? = null,
    val channelPartnerID: String? = null,
    val serviceName: String? = null,
    val serviceID: String? = null,
    val validityTill: Long? = null,
    val startDate: Long? = null,
    val cancellationDate: Long? = null,
    val retailPrice: Double? = null,
    val description: String? = null,
    val status: String? = null,
    val currencyCode: String? = null,
    val cancellable: Boolean? = null,
    val hasAction: Boolean? = null,
    val subscriptionType: String? = null,
    val displayName: String? = null,
    val isRenewal: Boolean? = null,
    val period: String? = null,
    val duration: Long? = null,
    val paymentMethod: String? = null,
    val opId: String? = null,
    val priceCharged: Double? = null,
    val validityPeriod: String? = null,
    val validityDuration: Long? = null,
    val isInFreeTrail: Boolean? = null,
    val productCategory: String? = null,
    val type: String? = null,
    val upgradable: Boolean? = null,
    val basicService: Boolean? = null,
    val isPackage: Boolean? = null,
    val planPrice: Double? = null,
    val subscriptionStatus: String? = null,
    val isDiscountedPrice: Boolean? = null,
    val quantity: Long? = null,
    val formattedValidityEndDateWithTZ: String? = null,
    val orderDateTimeInMillis: Long? = null,
    val origValidityEndDate: Long? = null,
) {

    // Missing strings become "", a missing price 0.0; the dates are passed as their string form.
    fun toDomain(): VOServicePlan {
        // A missing startDate, validityTill or cancellationDate arrives as "". validityTill
        // feeds both validityDate, as a Long, and endDate, as text.
        val vo = VOServicePlan(
            // a package's offers are matched to the subscription by this id, and its plan takes this type
            externalId = this.ovpSku,
            type = this.type,
            ovpSku = this.ovpSku.orEmpty(),
            name = this.serviceName.orEmpty(),
            price = retailPrice ?: 0.0,
            validityDate = this.validityTill,
            servicePlanId = this.serviceID.orEmpty(),
            storeProductReferenceId = this.serviceID,
            period = serviceType,
            paymentCurrencyCode = this.currencyCode,
            startDate = this.startDate?.toString().orEmpty(),
            endDate = this.validityTill?.toString().orEmpty(),
            subscriptionEndDate = this.cancellationDate?.toString().orEmpty(),
            status = this.status
        )
        // Example: ovpSku "A", serviceID null, retailPrice null and validityTill 5000 give
        // externalId "A", ovpSku "A", servicePlanId "", storeProductReferenceId null, price 0.0,
        // validityDate 5000 and endDate "5000". The fields that keep null (externalId, type,
        // period, paymentCurrencyCode, status, storeProductReferenceId) pass it on unchanged.
        return vo
    }

}
