/*
 * Holds one page of library items and converts it into reminder, recommendation or bookmark lists.
 * Each converter maps every item through the matching conversion on MKLibraryItem, keeping the
 * order and count. totalCount is not used by these converters.
 */
package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.domain.common.VOBookmark
import com.example.kmmlibrarysample.entity.domain.common.VOVideoRecommendation
import com.example.kmmlibrarysample.entity.domain.common.VOWishListRecommendation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A page of a profile's library (reminders, continue watching, recommendations).
 */
@Serializable
data class MKLibraryItems(
    @SerialName("TotalCount")
    val totalCount: Int? = null,
    @SerialName("LibraryItems")
    val libraryItems: List<MKLibraryItem>? = null,
) {
    /**
     * A missing item list gives an empty list.
     */
    fun toRemindersListDomain(): List<VOWishListRecommendation> =
        libraryItems.orEmpty().map { it.toReminderDomain() }

    /**
     * Same mapping, with each item converted as a recommendation.
     */
    fun toRecommendationListDomain(): List<VOVideoRecommendation> =
        libraryItems.orEmpty().map { it.toRecommendationDomain() }

    /**
     * Same mapping, with each item converted to a bookmark.
     */
    fun toBookmarkListDomain(): List<VOBookmark> =
        libraryItems.orEmpty().map { it.toBookmark() }
}
