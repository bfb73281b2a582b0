/*
 * Holds one decoded product record; every field is nullable with a null default, so a key absent
 * from the input leaves that field null instead of failing decoding.
 */
package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.Serializable

/**
 * The serialization plugin builds the serializer from the constructor properties, so each property
 * name is the key read and written, and renaming a property changes its key.
 */
@Serializable
data class ORDProductsResponseMessage(
    val externalID: String? = null,
    val channelPartnerID: String? = null,
    val dmaName: String? = null,
    val basicService: Boolean? = null,
    val productName: String? = null,
    val skuORQuickCode: String? = null,
    val retailPrice: Double? = null,
    val currencyCode: String? = null,
    val productDescription: String? = null,
    val period: String? = null,
    val duration: Long? = null,
    val renewable: Boolean? = null,
    val displayName: String? = null,
    val displayOrder: Long? = null,
    val isAdsEnabled: Boolean? = null,
    val isBannerAdsEnabled: Boolean? = null,
    val serviceType: String? = null,
    val productCategory: String? = null,
    val grandFatheringOfPrices: Boolean? = null,
    val isFreemium: Boolean? = null,
    val isDependent: Boolean? = null,
    val recurringInd: String? = null,
    val suggestedPrice: Long? = null,
    val unitOfMeasure: String? = null,
    val ovpSKU: String? = null,
    val productID: String? = null,
    val isInterstitialAdsEnabled: Boolean? = null
)
