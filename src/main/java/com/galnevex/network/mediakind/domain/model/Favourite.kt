package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName
import com.galnevex.common.domain.Client
import com.galnevex.common.domain.channel.ActiveServices
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.ContentFavourite
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.VodInfo
import com.galnevex.common.domain.channel.VodType
import com.galnevex.common.domain.extensions.ifNullOrEmptyDefault
import com.galnevex.common.domain.images.ImageParser
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.media.InfoPageButtonType
import com.galnevex.common.domain.settings.ParentalRatingLevels
import com.galnevex.common.domain.subscription.Attachment

/**
 * Gson fills each property from the JSON key named in its annotation, so itemType arrives as
 * contentType; the nullable fields may be missing from the payload.
 */
data class Favourite(
    @SerializedName("id")
    val id: String,
    @SerializedName("itemType")
    val contentType: String,
    @SerializedName("externalContentId")
    val externalContentId: String?,
    @SerializedName("images")
    val images: List<Attachment>?,
    @SerializedName("name")
    val name: String,
    @SerializedName("prLevel")
    val prLevel: Int?,
    @SerializedName("prName")
    val prName: String?,
    @SerializedName("seriesImages")
    val seriesImages: List<Attachment>?,
    @SerializedName("externalSeriesId")
    val externalSeriesId: String?,
    @SerializedName("availabilities")
    val availabilities: List<Availability>?
) {
    /**
     * Null external ids become empty strings, so a ContentFavourite always gets non-null ids.
     */
    fun toDomain(): ContentFavourite {
        return ContentFavourite(
            id,
            contentType,
            externalContentId.orEmpty(),
            externalSeriesId.orEmpty()
        )
    }

    /**
     * The derived type decides both which asset class is built and which images ImageParser is
     * created for. A missing prLevel becomes NOT_RATED, and every asset starts as GUEST with
     * WATCH_NOW and no access.
     */
    fun toDomainAsset(client: Client): IAsset {

        // Only the exact item type "FavoriteChannel" is treated as live; any other value goes on
        // to the series check.
        val type = if (contentType == "FavoriteChannel") {
            "LIVE"
        } else {
            // For example, a non-channel item with externalSeriesId "s1" becomes "season", while
            // null or "" gives "VOD".
            if (externalSeriesId.isNullOrEmpty()) {
                "VOD"
            } else {
                "season"
            }
        }

        return if (type == "LIVE") {
            // The integer contentId comes from parsing the string id, so id "123" gives 123, while
            // a non-numeric id such as "abc" gives 0.
            AssetLive(
                name = name,
                am = "",
                audio = "",
                av = "",
                imageResources = getImageResources(client, type),
                info = "toParse",
                tags = listOf(),
                parentalRating = prLevel ?: ParentalRatingLevels.NOT_RATED.value,
                status = AssetStatus.GUEST,
                type = type,
                countries = "",
                description = "",
                download = 0,
                duration = "0",
                duration_max = "",
                export = 0,
                stateId = InfoPageButtonType.WATCH_NOW,
                contentId = id.toIntOrNull() ?: 0,
                assetId = "",
                contentLabels = false,
                externalId = externalContentId.orEmpty(),
                cast = listOf(),
                activeServices = ActiveServices(),
                hasAccess = false
            )
        } else {

            // Both "VOD" and "season" items become AssetVod, with type and contentType both set to
            // that string. seriesId passes externalSeriesId to ifNullOrEmptyDefault, with
            // externalContentId (or empty) as the default argument.
            AssetVod(
                name = name,
                am = "",
                audio ="",
                av = "",
                id = id,
                parentalRating = prLevel ?: ParentalRatingLevels.NOT_RATED.value,
                status = AssetStatus.GUEST,
                type = type,
                contentType = type,
                imageResources = getImageResources(client, type),
                info = VodInfo(
                    "",
                    listOf(),
                    0,
                    0,
                    "",
                    "",
                    type,
                    "",
                    0,
                    0,
                    "",
                    "",
                    "",
                    "",
                    0,
                    0,
                    0,
                    null,
                    listOf(),
                    0,
                    name,
                    VodType.DEFAULT,
                    ""
                ),
                export = "",
                download = "",
                hd = "",
                prName = prName.orEmpty(),
                trailer = false,
                duration = 0,
                transactionPrice = -1,
                title = name,
                tags = listOf(),
                stateId = InfoPageButtonType.WATCH_NOW,
                seriesId = externalSeriesId.ifNullOrEmptyDefault(externalContentId.orEmpty()),
                seperator = "",
                extraProps = "",
                cast = listOf(),
                crew = listOf(),
                trailers = listOf(),
                extras = listOf(),
                related = listOf(),
                hasAccess = false,
                // values of all availability properties whose name contains "label"
                contentLabels = availabilities?.map { item ->
                    item.availabilityProperties?.filter { it.name.contains("label") }
                        ?.map { it.value }.orEmpty()
                }?.flatten().orEmpty()
            )
        }
    }

    /**
     * Passes the content images and the series images together as one list, where either entry may
     * be null, to an ImageParser built for the given type, which turns them into ImageResources.
     */
    fun getImageResources(client: Client, type: String): ImageResources {
        return ImageParser(type).getImageResources(client, listOf(images, seriesImages))
    }
}
