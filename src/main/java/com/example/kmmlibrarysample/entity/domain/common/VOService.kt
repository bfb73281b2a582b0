/*
 * Holds one service record for kotlinx.serialization, with its plans and attachments nested as
 * their own types, and every field nullable.
 */
package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so decoding accepts input that omits any of these keys and
 * leaves the missing fields null.
 */
@Serializable
data class VOService(
    val attachments: List<VOAttachment>? = null,
    val description: String? = null,
    val externalId: String? = null,
    val name: String? = null,
    val price: Double? = null,
    val id: String? = null,
    val timeToExpiry: String? = null,
    val currency: String? = null,
    val isPurchased: Boolean? = null,
    val isFree: Boolean? = null,
    val isCancelled: Boolean? = null,
    val itemType: String? = null,
    val purchaseOptions: List<VOServicePlan>? = null,
    val purchasedOption: VOServicePlan? = null,
    val imageUrl: List<VOAttachment>? = null,
    val title: String? = null,
    val networkId: String? = null,
    val type: String? = null,
    val plans: List<VOServicePlan>? = null,
    val isFinalBill: Boolean? = null,
    val entitlement: VOServicePlan? = null,
)
