/*
 * Holds one service plan's data as an immutable serializable value: price and currency, store and
 * package identifiers, quality levels, tokens, status and date fields. The nested stream limits
 * are read and written through the serializer of VOStreamLimits.
 */
package com.example.kmmlibrarysample.entity.domain.common

import com.example.kmmlibrarysample.entity.domain.response.VOStreamLimits
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so the generated serializer treats each key as optional, and a
 * payload that lacks a key decodes with that field as null instead of failing.
 */
@Serializable
data class VOServicePlan(
    val externalId: String? = null,
    val name: String? = null,
    val price: Double? = null,
    val renovalDate: Long? = null,
    val storeProductReferenceId: String? = null,
    val type: String? = null,
    val terms: String? = null,
    val currency: String? = null,
    val qualityLevels: List<String>? = null,
    val streamLimits: VOStreamLimits? = null,
    val startDate: String? = null,
    val expirationDate: String? = null,
    val cancellationDate: String? = null,
    val hoursToExpiry: String? = null,
    val timeToExpiry: String? = null,
    val packageId: String? = null,
    val token: String? = null,
    val status: String? = null,
    val id: String? = null,
    val title: String? = null,
    val packageID: String? = null,
    val ssoAccessToken: String? = null,
    val ovpSku: String? = null,
    val validityDate: Long? = null,
    val servicePlanId: String? = null,
    val period: String? = null,
    val paymentCurrencyCode: String? = null,
    val endDate: String? = null,
    val subscriptionEndDate: String? = null,
)
