package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.domain.common.VOBookmark
import com.example.kmmlibrarysample.entity.domain.common.VOBookmarkEvent
import com.example.kmmlibrarysample.entity.domain.common.VOBookmarkImage
import com.example.kmmlibrarysample.entity.domain.common.VOParentalRating
import com.example.kmmlibrarysample.entity.domain.common.VOVideoRecommendation
import com.example.kmmlibrarysample.entity.domain.common.VOWishListRecommendation
import com.example.kmmlibrarysample.entity.dto.common.MKBookmark
import com.example.kmmlibrarysample.entity.dto.common.MKPurchaseAction
import com.example.kmmlibrarysample.entity.dto.common.MKScheduledEvent
import com.example.kmmlibrarysample.extension.toCombinedId
import com.example.kmmlibrarysample.helper.Image
import com.example.kmmlibrarysample.storage.LocalStorageManager

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Each SerialName ties a PascalCase JSON key to a camelCase property. Every property defaults to
 * null, so a payload missing any key still decodes, and the mappers reach nested values through
 * safe calls.
 */
@Serializable
data class MKLibraryItem(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("ItemType")
    val itemType: String? = null,
    @SerialName("IsPinned")
    val isPinned: Boolean? = null,
    @SerialName("Bookmark")
    val bookmark: MKBookmark? = null,
    @SerialName("PurchaseActions")
    val purchaseActions: List<MKPurchaseAction>? = null,
    @SerialName("CatalogInfo")
    val catalogInfo: MKCatalogInfo? = null,
    @SerialName("Schedule")
    val schedule: MKScheduledEvent? = null,
    @SerialName("IsContentRestrictedForGeolocation")
    val isContentRestrictedForGeolocation: Boolean? = null,
) {
    /**
     * Builds a wish-list entry. resultId depends on whether showType contains "TVShow", ignoring
     * case: "tvshow" yields seriesId, while "Movie" yields universalProgramId. contentType falls
     * back to the schedule's showType only when the catalog has none.
     */
    fun toDomain(): VOWishListRecommendation {
        // Read the locally stored parental rating settings
        val localStorageManager = LocalStorageManager()
        val storedRatingList = localStorageManager.ratingList
        // The stored string is decoded as a VOParentalRating, whose ratingSystem and ratingList
        // drive the lookup below.
        val parentalRating = storedRatingList?.let { Json.decodeFromString<VOParentalRating>(it) }


        // Extract content rating based on TV rating system; the last matching rating wins
        val rating = if (parentalRating == null) null else catalogInfo?.ratings?.let { ratings ->
            ratings.findLast { it.systemFieldName == parentalRating.ratingSystem }?.let { matchingRating ->
                val ratingList = parentalRating.ratingList
                // findLast picks the last catalog rating whose systemFieldName equals the stored
                // ratingSystem. find then picks the first stored entry whose prName equals that
                // rating's value. Example: catalog ratings ("A","PG") and ("A","R") with stored
                // system "A" select "R". A stored entry with prName "R" and prLevel "4" then gives
                // 4 to "R". With no stored match the pair is null to null, and with no catalog
                // match rating itself is null.
                val rating = ratingList?.find { it.prName == matchingRating.ratingValue }
                 rating?.prLevel?.toInt() to rating?.prName
            }
        }

        // Because this is a case-insensitive substring test, any showType containing "tvshow" in
        // any casing counts as a TV show.
        val isTvShow = catalogInfo?.showType?.contains("TVShow", true) == true
        val resultId = if (isTvShow) catalogInfo?.seriesId else catalogInfo?.universalProgramId

        val imageUrl = getType()
        val images = Image.toDomain(imageUrl,
            catalogInfo?.images,
            catalogInfo?.imageBucketId,
            catalogInfo?.universalProgramId,
            catalogInfo?.supportedImages,
            null,
        showType = catalogInfo?.showType)

        return VOWishListRecommendation(
            id = catalogInfo?.universalProgramId,
            resultId = resultId,
            name = catalogInfo?.name,
            images = images,
            contentRating = rating?.second,
            ratingLevel = rating?.first,
            purchaseAction = purchaseActions?.map { it.toDomain() },
            contentType = catalogInfo?.showType ?: schedule?.showType,
            seasonId = catalogInfo?.seasonId,
            seasonName = catalogInfo?.seriesId,
            title = catalogInfo?.name,
        )
    }

    /**
     * Classifies the item for image lookup, and an episode takes precedence over a series. An item
     * with both an episodeNumber and a seriesId therefore yields "episode". Either catalogInfo or
     * schedule can supply these fields and empty strings count as absent. When catalogInfo is null
     * the result is "program" without looking at the schedule.
     */
    private fun getType(): String {
        val catalogInfo = catalogInfo ?: return "program"

        val isEpisode = catalogInfo.episodeNumber?.isNotEmpty() == true ||
            schedule?.episodeNumber?.isNotEmpty() == true
        val isSeries = catalogInfo.seriesId?.isNotEmpty() == true ||
            schedule?.seriesId?.isNotEmpty() == true
        return when {
            isEpisode -> "episode"
            isSeries -> "series"
            else -> "program"
        }
    }

    fun toRecommendationDomain(): VOVideoRecommendation {
        // Read the locally stored parental rating settings
        val localStorageManager = LocalStorageManager()
        val storedRatingList = localStorageManager.ratingList
        val parentalRating = storedRatingList?.let { Json.decodeFromString<VOParentalRating>(it) }


        // Extract content rating based on TV rating system; the last matching rating wins
        val rating = if (parentalRating == null) null else catalogInfo?.ratings?.let { ratings ->
            ratings.findLast { it.systemFieldName == parentalRating.ratingSystem }?.let { matchingRating ->
                val ratingList = parentalRating.ratingList
                val rating = ratingList?.find { it.prName == matchingRating.ratingValue }
                rating?.prLevel?.toInt() to rating?.prName
            }
        }


        return VOVideoRecommendation(
            contentId = catalogInfo?.universalProgramId,
            resultId = catalogInfo?.universalProgramId,
            name = catalogInfo?.name,
            images = Image.toDomain(getType(),
                catalogInfo?.images,
                catalogInfo?.imageBucketId ?: "images",
                catalogInfo?.universalProgramId,
                catalogInfo?.supportedImages,
                null,
                showType = catalogInfo?.showType),
            contentType = catalogInfo?.showType,
            contentRating = rating?.second,
            ratingLevel = rating?.first,
            seasonId = catalogInfo?.seasonId,
            seasonName = catalogInfo?.seriesId,
            title = catalogInfo?.name,
        )
    }

    fun toBookmark(): VOBookmark {
        val contentType = when (catalogInfo?.showType?.lowercase()) {
            "movie" -> "Content"
            "tvshow" -> "Episode"
            else -> null
        }

        // The same image list feeds both cover_images and images below.
        val images = Image.toDomain(getType(),
                catalogInfo?.images,
                catalogInfo?.imageBucketId ?: "images",
                catalogInfo?.universalProgramId,
        catalogInfo?.supportedImages,
        null,
        showType = catalogInfo?.showType)

        // typeId takes the catalog runtimeSeconds as an Int and falls back to the bookmark's
        // runtimeSeconds only when the catalog value is null. episodeNumber uses toIntOrNull, so
        // text that is not a number becomes null. The time value comes from the bookmark's
        // timeSeconds.
        return VOBookmark(
            `data` = VOBookmarkEvent(
                id = catalogInfo?.universalProgramId,
                contentType = contentType,
                name = catalogInfo?.name,
                typeId = catalogInfo?.runtimeSeconds?.toInt()
                    ?: bookmark?.runtimeSeconds,
                episodeNumber = catalogInfo?.episodeNumber?.toIntOrNull(),
                seasonNumber = catalogInfo?.seasonNumber?.toInt(),
                seasonId = catalogInfo?.seasonId,
                seriesName = catalogInfo?.name,
                seriesId = catalogInfo?.seriesId,
                cover_images = images.map {
                    // Each domain image becomes a bookmark image with an empty fileKey, copying
                    // name and assetName and taking its url from value.
                    VOBookmarkImage(
                        fileKey = "",
                        name = it.name,
                        assetName = it.assetName,
                        url = it.value
                    )
                },
                images = images.map {
                    VOBookmarkImage(
                        fileKey = "",
                        name = it.name,
                        assetName = it.assetName,
                        url = it.value
                    )
                },
            ),
            status = "InProgress",
            time = bookmark?.timeSeconds,
            product = "VOD",
            contentType = contentType,
        )
    }

    fun toReminderDomain(): VOWishListRecommendation {
        // Read the locally stored parental rating settings
        val localStorageManager = LocalStorageManager()
        val storedRatingList = localStorageManager.ratingList
        val parentalRating = storedRatingList?.let { Json.decodeFromString<VOParentalRating>(it) }


        // Extract content rating based on TV rating system; the last matching rating wins
        val rating = if (parentalRating == null) null else catalogInfo?.ratings?.let { ratings ->
            ratings.findLast { it.systemFieldName == parentalRating.ratingSystem }?.let { matchingRating ->
                val ratingList = parentalRating.ratingList
                val rating = ratingList?.find { it.prName == matchingRating.ratingValue }
                rating?.prLevel?.toInt() to rating?.prName
            }
        }

        val isTvShow = catalogInfo?.showType?.contains("TVShow", true) == true
        val resultId = if (isTvShow) catalogInfo?.seriesId else catalogInfo?.universalProgramId

        val images = Image.toDomain("program",
            catalogInfo?.images,
            catalogInfo?.imageBucketId,
            catalogInfo?.universalProgramId,
            catalogInfo?.supportedImages,
            null,
            showType = catalogInfo?.showType)

        return VOWishListRecommendation(
            id = catalogInfo?.universalProgramId,
            resultId = resultId,
            name = catalogInfo?.name,
            images = images,
            contentRating = rating?.second,
            ratingLevel = rating?.first,
            purchaseAction = purchaseActions?.map { it.toDomain() },
            contentType = "program",
            seasonId = catalogInfo?.seasonId,
            seasonName = catalogInfo?.seriesId,
            title = catalogInfo?.name,
            broadcastStart = schedule?.startUtc?.let { Instant.parse(it).toEpochMilliseconds() },
            channelId = schedule?.stationId?.toCombinedId(-1)
        )
    }
}
