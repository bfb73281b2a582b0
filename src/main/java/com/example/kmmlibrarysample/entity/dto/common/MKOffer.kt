/*
 * An offer with its id, name, price and currency, type, terms, quality levels and package id.
 * Missing keys stay null. Its package key is "PackageID", which is spelled differently from the
 * "PackageId" key of MKPurchaseAction.
 */
package com.example.kmmlibrarysample.entity.dto.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MKOffer(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("Price")
    val price: Double? = null,
    @SerialName("OfferType")
    val offerType: String? = null,
    @SerialName("Terms")
    val terms: String? = null,
    @SerialName("Currency")
    val currency: String? = null,
    @SerialName("QualityLevels")
    val qualityLevels: List<String>? = null,
    @SerialName("PackageID")
    val packageID: String? = null,
)
