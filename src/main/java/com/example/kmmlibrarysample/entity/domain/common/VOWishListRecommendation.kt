/*
 * Holds one wish-list entry decoded from JSON, as listed in VOGetWishListResponse. Every property
 * defaults to null when its key is absent.
 */
package com.example.kmmlibrarysample.entity.domain.common

import kotlinx.serialization.Serializable

/**
 * purchaseAction reuses VOServicePlan. broadcastStart is a Long, like the start and end times of
 * VOVideoAsset.
 */
@Serializable
data class VOWishListRecommendation(
    val id: String? = null,
    val resultId: String? = null,
    val name: String? = null,
    val title: String? = null,
    val images: List<VOAttachment>? = null,
    val contentRating: String? = null,
    val ratingLevel: Int? = null,
    val purchaseAction: List<VOServicePlan>? = null,
    val contentType: String? = null,
    val seasonId: String? = null,
    val seasonName: String? = null,
    val broadcastStart: Long? = null,
    val channelId: String? = null,
)
