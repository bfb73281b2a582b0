package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName
import com.galnevex.common.domain.AbstractItem
import com.galnevex.common.domain.Client
import com.galnevex.common.domain.ParentalFactoryObject
import com.galnevex.common.domain.channel.ActiveServices
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetProgramVod
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.VodInfo
import com.galnevex.common.domain.channel.VodType
import com.galnevex.common.domain.extensions.ifNullOrEmptyDefault
import com.galnevex.common.domain.media.InfoPageButtonType
import com.galnevex.common.domain.settings.ParentalRatingLevels

data class UnifiedListResponse(
    @SerializedName("metadata")
    val metadata: Metadata,
    @SerializedName("response")
    val response: List<CatalogueItem>
){
    /**
     * Produces exactly one asset per entry, with no filtering or de-duplication, so an empty
     * response gives an empty list and a repeated entry gives a repeated asset. The when matches
     * type exactly and case-sensitively; any other text, including null, falls to the else branch.
     * TV_SHOW and APP both emit type VOD and are told apart only by categoryName, series versus
     * asset. LIVE_CATCHUP builds an AssetProgramVod from two extra fields and the parental level,
     * leaving everything else to whatever defaults that constructor declares.
     */
    fun toDomain(client: Client):List<IAsset> {
        // Sized to response.size up front because the loop adds exactly one element per entry, so
        // the list never has to grow while it is filled.
        val result = ArrayList<IAsset>(response.size)

        // Each branch repeats one parental-level chain: the entry's own prLevel, else the season
        // prLevel parsed as a whole number, else the show's prLevel, else NOT_RATED. For example,
        // a null prLevel with season text "12" gives 12, while season text that does not parse
        // gives null from toIntOrNull and moves on to the show. Only the TV_SHOW VodInfo differs:
        // it passes the season or show level as text to definePRLevel. PACKAGE and
        // PACKAGE_INFOPAGE mark packageType SVOD only when template equals svod_service exactly,
        // and TVOD otherwise.
        response.forEach { catalogItem ->
            val abstractItem: AbstractItem = when (catalogItem.type) {
                "PACKAGE" -> AssetVod(
                    title = catalogItem.name,
                    deepLink = "",
                    assetId = "",
                    channelId = "",
                    packageId = catalogItem.id.orEmpty(),
                    prLevel = catalogItem.prLevel ?: catalogItem.tvShowSeason?.prLevel?.toIntOrNull()
                    ?: catalogItem.tvShow?.prLevel ?: ParentalRatingLevels.NOT_RATED.value,
                    status = AssetStatus.GUEST,
                    type = "PACKAGE",
                    categoryName = catalogItem.contentType.orEmpty(),
                    imageResources = catalogItem.getImageResources(client),
                    asset = VodInfo(
                        description = catalogItem.description.orEmpty(),
                        cast = listOf(),
                        year = 0,
                        prLevel = catalogItem.prLevel ?: catalogItem.tvShowSeason?.prLevel?.toIntOrNull()
                        ?: catalogItem.tvShow?.prLevel ?: ParentalRatingLevels.NOT_RATED.value,
                        firstGenre = "",
                        secondGenre = "",
                        mainGenre = catalogItem.contentType.orEmpty(),
                        audioLang = "",
                        bc24h = 0,
                        dtstart = 0,
                        packageId = catalogItem.id.orEmpty(),
                        categoryName = catalogItem.contentType.orEmpty(),
                        seriesId = "",
                        assetId = catalogItem.contentType.orEmpty(),
                        classification = listOf(),
                        rate = 0,
                        titleDatabase = catalogItem.name.orEmpty(),
                        packageType =if (catalogItem.template == "svod_service") VodType.SVOD else VodType.TVOD,
                        pictureUrl = ""
                    ),
                    isAdult = catalogItem.isAdult ?: false,
                    filterId = catalogItem.filterId,
                    hasSubcategories = catalogItem.hasSubcategories,
                )
                "PACKAGE_INFOPAGE" -> AssetVod(
                    title = catalogItem.name,
                    deepLink = "",
                    assetId = "",
                    channelId = "",
                    packageId = catalogItem.id.orEmpty(),
                    prLevel = catalogItem.prLevel ?: catalogItem.tvShowSeason?.prLevel?.toIntOrNull()
                    ?: catalogItem.tvShow?.prLevel ?: ParentalRatingLevels.NOT_RATED.value,
                    status = AssetStatus.GUEST,
                    type = "PACKAGE_INFOPAGE",
                    categoryName = catalogItem.contentType.orEmpty(),
                    imageResources = catalogItem.getImageResources(client),
                    asset = VodInfo(
                        description = catalogItem.description.orEmpty(),
                        cast = listOf(),
                        year = 0,
                        prLevel = catalogItem.prLevel ?: catalogItem.tvShowSeason?.prLevel?.toIntOrNull()
                        ?: catalogItem.tvShow?.prLevel ?: ParentalRatingLevels.NOT_RATED.value,
                        firstGenre = "",
                        secondGenre = "",
                        mainGenre = catalogItem.contentType.orEmpty(),
                        audioLang = "",
                        bc24h = 0,
                        dtstart = 0,
                        packageId = catalogItem.id.orEmpty(),
                        categoryName = catalogItem.contentType.orEmpty(),
                        seriesId = "",
                        assetId = catalogItem.contentType.orEmpty(),
                        classification = listOf(),
                        rate = 0,
                        titleDatabase = catalogItem.name.orEmpty(),
                        packageType =if (catalogItem.template == "svod_service") VodType.SVOD else VodType.TVOD,
                        pictureUrl = ""
                    ),
                    isAdult = catalogItem.isAdult ?: false,
                    uniqueIDTimed = catalogItem.id,
                    filterId = catalogItem.filterId
                )
                "STORE" -> AssetVod(
                    title = catalogItem.name,
                    deepLink = catalogItem.extrafields?.find { it.name == "deep_Link" }?.value ?: "",
                    assetId = "",
                    channelId = "",
                    packageId = catalogItem.tvShowSeason?.seriesExternalId ?: catalogItem.id,
                    prLevel = catalogItem.prLevel ?: catalogItem.tvShowSeason?.prLevel?.toIntOrNull()
                    ?: catalogItem.tvShow?.prLevel ?: ParentalRatingLevels.NOT_RATED.value,
                    status = AssetStatus.GUEST,
                    type = "STORE",
                    categoryName = "STORE",
                    imageResources = catalogItem.getImageResources(client),
                    asset = VodInfo(
                        seriesId = ifNullOrEmptyDefault(catalogItem.seriesId, ""),
                    ),
                    uniqueIDSeries = catalogItem.tvShowSeason?.seriesExternalId
                        ?: catalogItem.externalId.toString(),
                    prName = catalogItem.tvShowSeason?.prName ?: catalogItem.tvShow?.prName
                    ?: catalogItem.prName,
                    seriesId = catalogItem.tvShowSeason?.seriesExternalId
                        ?: ifNullOrEmptyDefault(
                            catalogItem.assetExternalId,
                            catalogItem.externalId ?: catalogItem.id
                        ),
                    franchiseName = catalogItem.extrafields?.filter {
                        // Labels are the extra fields whose name contains label. A null name makes
                        // the check null == true, which is false, so that field is dropped.
                        // Sorting by name uses plain string order, so names label1, label10 and
                        // label2 stay in that order rather than numeric order.
                        it.name?.contains("label") == true
                    }?.sortedBy { it.name }?.map {
                        // Each label value is turned into text with toString, so an extra field
                        // whose value is null still adds an entry, the text null, instead of being
                        // skipped. STORE also sets uniqueIDTimed to externalId, or to empty text
                        // when it is missing.
                        it.value.toString()
                    } ?: emptyList(),
                    uniqueIDTimed = catalogItem.externalId ?: "",
                )
                "TV_SHOW" -> AssetVod(
                    title = catalogItem.name,
                    deepLink = catalogItem.extrafields?.find { it.name == "deep_Link" }?.value ?: "",
                    assetId = "",
                    channelId = "",
                    packageId = catalogItem.tvShowSeason?.seriesExternalId
                        ?: catalogItem.externalId.orEmpty(),
                    prLevel = catalogItem.prLevel ?: catalogItem.tvShowSeason?.prLevel?.toIntOrNull()
                    ?: catalogItem.tvShow?.prLevel ?: ParentalRatingLevels.NOT_RATED.value,
                    status = AssetStatus.GUEST,
                    type = "VOD",
                    categoryName = "series",
                    imageResources = catalogItem.getImageResources(client),
                    asset = VodInfo(
                        description = catalogItem.tvShowSeason?.description
                            ?: catalogItem.tvShow?.description ?: "",
                        cast = catalogItem.tvShow?.contributors?.map { contributors -> "${contributors.firstName} ${contributors.lastName}" } ?: listOf(),
                        year = catalogItem.tvShowSeason?.year?.toIntOrNull()
                            ?: catalogItem.tvShow?.year?.toIntOrNull() ?: 0,
                        prLevel = ParentalFactoryObject.parentalFactoryCreator.definePRLevel(catalogItem.tvShowSeason?.prLevel
                            ?: catalogItem.tvShow?.prLevel.toString()).value,
                        firstGenre = catalogItem.tvShow?.genre?.firstOrNull()?.name ?:"",
                        secondGenre = catalogItem.tvShow?.genre?.elementAtOrNull(1)?.name ?:"",
                    ),
                    uniqueIDSeries = catalogItem.tvShowSeason?.seriesExternalId
                        ?: catalogItem.tvShow?.externalId.toString(),
                    prName = catalogItem.tvShowSeason?.prName ?: catalogItem.tvShow?.prName
                    ?: catalogItem.prName,
                    seriesId = catalogItem.seriesId ?: catalogItem.tvShowSeason?.seriesExternalId
                    ?: catalogItem.tvShow?.externalId ?: ifNullOrEmptyDefault(
                        catalogItem.assetExternalId, catalogItem.externalId ?: catalogItem.id.toString()
                    ),
                    franchiseName = catalogItem.extrafields?.filter {
                        // TV_SHOW builds the same sorted label list as STORE, but its ids lean on
                        // the show. packageId falls back from the season's series id to
                        // externalId. seriesId checks the entry's own seriesId first, then the
                        // season, then the show's externalId.
                        it.name?.contains("label") == true
                    }?.sortedBy { it.name }?.map {
                        // When the entry has no extra fields, the safe call yields null and the
                        // elvis turns it into an empty list, so franchiseName is never null.
                        it.value.toString()
                    } ?: emptyList()
                )
                "APP" -> AssetVod(
                    title = catalogItem.name,
                    deepLink = catalogItem.extrafields?.find { it.name == "deep_Link" }?.value ?: "",
                    assetId = "",
                    channelId = "",
                    packageId = catalogItem.tvShowSeason?.seriesExternalId
                        ?: catalogItem.id.toString(),
                    prLevel = catalogItem.prLevel ?: catalogItem.tvShowSeason?.prLevel?.toIntOrNull()
                    ?: catalogItem.tvShow?.prLevel ?: ParentalRatingLevels.NOT_RATED.value,
                    status = AssetStatus.GUEST,
                    type = "VOD",
                    categoryName = "asset",
                    imageResources = catalogItem.getImageResources(client),
                    asset = VodInfo(),
                    uniqueIDSeries = catalogItem.tvShowSeason?.seriesExternalId
                        ?: catalogItem.externalId.toString(),
                    prName = catalogItem.tvShowSeason?.prName ?: catalogItem.tvShow?.prName
                    ?: catalogItem.prName,
                    seriesId = catalogItem.tvShowSeason?.seriesExternalId
                        ?: ifNullOrEmptyDefault(
                            catalogItem.assetExternalId,
                            catalogItem.externalId ?: catalogItem.id.toString()
                        ),
                    franchiseName = catalogItem.extrafields?.filter {
                        // APP repeats the label rule. Its VodInfo is built with no arguments, so
                        // all of its content comes from that class's defaults. Its packageId falls
                        // back from the season's series id to the entry id as text.
                        it.name?.contains("label") == true
                    }?.sortedBy { it.name }?.map {
                        // The result follows the sorted names, so the first franchise name is the
                        // value of the lowest-sorting label field.
                        it.value.toString()
                    } ?: emptyList()
                )
                "LIVE" -> AssetLive(
                    title = catalogItem.name,
                    description = "",
                    category = "",
                    imageUrl = "",
                    imageResources = catalogItem.getImageResources(client),
                    channelId = catalogItem.id,
                    tvShowSeason = listOf(),
                    prLevel = catalogItem.prLevel ?: catalogItem.tvShowSeason?.prLevel?.toIntOrNull() ?: catalogItem.tvShow?.prLevel ?:ParentalRatingLevels.NOT_RATED.value,
                    status = AssetStatus.GUEST,
                    type = "LIVE",
                    hd = "",
                    catchupEnabled =  "0",
                    artId = "",
                    externalId =catalogItem.externalId ?:"",
                    isFavorite = false,
                    watchNowButtonState = InfoPageButtonType.WATCH_NOW,
                    activeServices = ActiveServices(),
                    genre = emptyList()
                )
                "LIVE_CATCHUP" -> AssetProgramVod(
                    channelId = catalogItem.extrafields?.find { it.name?.trim()?.equals("channelID",true) == true  }?.value ?: "",
                    packageId = catalogItem.extrafields?.find { it.name?.trim()?.equals("programID",true) == true  }?.value ?: "",
                    prLevel = catalogItem.prLevel ?: catalogItem.tvShowSeason?.prLevel?.toIntOrNull()
                    ?: catalogItem.tvShow?.prLevel ?:ParentalRatingLevels.NOT_RATED.value,
                )
                "FILTER" -> AssetVod(
                    title = catalogItem.name,
                    deepLink = "",
                    assetId = "",
                    channelId = "",
                    packageId = catalogItem.externalId,
                    prLevel =   catalogItem.prLevel ?: catalogItem.tvShowSeason?.prLevel?.toIntOrNull()
                    ?: catalogItem.tvShow?.prLevel ?:ParentalRatingLevels.NOT_RATED.value,
                    status = AssetStatus.GUEST,
                    type = "FILTER",
                    categoryName = "FILTER",
                    imageResources = catalogItem.getImageResources(client),
                    seriesId =catalogItem.externalId.orEmpty(),
                )
                else -> AssetVod(
                    title = catalogItem.name,
                    deepLink = catalogItem.extrafields?.find { it.name == "deep_Link" }?.value ?: "",
                    assetId = "",
                    channelId = "",
                    packageId = catalogItem.tvShowSeason?.seriesExternalId ?: catalogItem.id ,
                    prLevel = catalogItem.prLevel ?: catalogItem.tvShowSeason?.prLevel?.toIntOrNull()
                    ?: catalogItem.tvShow?.prLevel ?:ParentalRatingLevels.NOT_RATED.value,
                    status = AssetStatus.GUEST,
                    type = catalogItem.extrafields?.find { it.name == "type" }?.value.let{ if (it =="more") "MORE" else "VOD" },
                    categoryName = catalogItem.contentType.let { type -> if (type == "TVShow") if (catalogItem.seriesId.isNullOrEmpty()) "asset" else  "series" else "asset" },
                    imageResources = catalogItem.getImageResources(client),
                    asset = VodInfo(
                        seriesId = ifNullOrEmptyDefault(catalogItem.seriesId, ""),
                    ),
                    uniqueIDSeries = catalogItem.tvShowSeason?.seriesExternalId
                        ?: catalogItem.externalId.toString(),
                    prName = catalogItem.tvShowSeason?.prName ?: catalogItem.tvShow?.prName
                    ?: catalogItem.prName,
                    seriesId = catalogItem.tvShowSeason?.seriesExternalId
                        ?: ifNullOrEmptyDefault(
                            catalogItem.assetExternalId,
                            catalogItem.externalId ?: catalogItem.id
                        ),
                    franchiseName = catalogItem.extrafields?.filter {
                        // In the else branch, type comes from an extra field named type: the value
                        // more yields MORE, and any other value, or no such field, yields VOD.
                        // categoryName is series only when contentType is TVShow and seriesId is
                        // non-empty. For example, contentType TVShow with an empty seriesId gives
                        // asset.
                        it.name?.contains("label") == true
                    }?.sortedBy { it.name }?.map {
                        // As in the other branches, an entry without extra fields gets an empty
                        // franchise list. uniqueIDTimed below then takes externalId, or empty text
                        // when it is missing.
                        it.value.toString()
                    } ?: emptyList(),
                    uniqueIDTimed = catalogItem.externalId ?: ""
                )
            }
            // Each branch's value is typed as AbstractItem, so it is cast here before it goes into
            // the list. An object that is not an IAsset throws ClassCastException at this line
            // rather than being skipped.
            result.add(abstractItem as IAsset)
        }

        // Returns the ArrayList under the read-only List type, in the same order as response.
        return result
    }
}
