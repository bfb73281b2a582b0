package com.galnevex.network.mediakind.domain.model

import com.galnevex.common.domain.channel.ActiveServices
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetProgramVod
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.VodInfo
import com.galnevex.common.domain.channel.VodType
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.media.InfoPageButtonType

// The forms in which UnifiedListResponse and Favourite build their assets, each filling the
// domain class's own fields.

/**
 * A catalogue item's details: mainGenre is its kind, titleDatabase the show it belongs to and
 * packageType how it is sold. audioLang, bc24h, classification and pictureUrl have no place in
 * the details.
 */
fun VodInfo(
    description: String,
    cast: List<String>,
    year: Int,
    prLevel: Int,
    firstGenre: String,
    secondGenre: String,
    mainGenre: String = "",
    audioLang: String = "",
    bc24h: Int = 0,
    dtstart: Long = 0,
    packageId: String = "",
    categoryName: String = "",
    seriesId: String = "",
    assetId: String = "",
    classification: List<String> = listOf(),
    rate: Int = 0,
    titleDatabase: String = "",
    packageType: VodType = VodType.DEFAULT,
    pictureUrl: String = "",
): VodInfo = VodInfo(
    descriptions = description,
    cast = cast,
    year = year,
    rating = prLevel,
    genre = firstGenre,
    subgenre = secondGenre,
    type = mainGenre,
    seriesId = seriesId,
    origin = categoryName,
    originType = assetId,
    eventStart = dtstart,
    tvShowName = titleDatabase,
    vodType = packageType,
    priceMatrixId = packageId,
    score = rate.toFloat()
)

/**
 * A catalogue item: packageId is its id, type its asset type and categoryName its kind; the
 * series it belongs to is kept in the details, its labels (franchiseName) become its badges.
 */
fun AssetVod(
    title: String,
    deepLink: String,
    assetId: String,
    channelId: String,
    packageId: String?,
    prLevel: Int,
    status: AssetStatus,
    type: String,
    categoryName: String,
    imageResources: ImageResources,
    asset: VodInfo = VodInfo(),
    isAdult: Boolean = false,
    filterId: String? = null,
    hasSubcategories: Boolean? = null,
    uniqueIDTimed: String? = null,
    uniqueIDSeries: String? = null,
    prName: String? = null,
    seriesId: String? = null,
    franchiseName: List<String> = emptyList(),
): AssetVod = AssetVod(
    title = title,
    url = "",
    trailerId = "",
    previewId = "",
    id = packageId,
    prLevel = prLevel,
    assetStatus = status,
    typeAsset = type,
    subtype = categoryName,
    imageResources = imageResources,
    vodInfo = asset.apply { if (this.seriesId.isEmpty()) this.seriesId = seriesId.orEmpty() },
    originalId = uniqueIDTimed,
    prName = prName,
    assetExternalId = assetId.ifEmpty { uniqueIDSeries.orEmpty() },
    isAdult = isAdult,
    boxBadgeTagsList = franchiseName,
    externalId = packageId,
    hasSubcategories = hasSubcategories,
    filterId = filterId,
    liveChannelId = channelId.ifEmpty { null },
    deeplinkUrl = deepLink.ifEmpty { null }
)

/**
 * A channel of a catalogue rail. hd and artId have no place in the asset.
 */
fun AssetLive(
    title: String,
    description: String,
    category: String,
    imageUrl: String,
    imageResources: ImageResources,
    channelId: String?,
    tvShowSeason: List<String>,
    prLevel: Int,
    status: AssetStatus,
    type: String,
    hd: String,
    catchupEnabled: String,
    artId: String,
    externalId: String,
    isFavorite: Boolean,
    watchNowButtonState: InfoPageButtonType,
    activeServices: ActiveServices,
    genre: List<String>,
): AssetLive = AssetLive(
    title = title,
    imageResources = imageResources,
    id = channelId,
    prLevel = prLevel,
    assetStatus = status,
    typeAsset = type,
    category = category,
    activeServices = activeServices.apply { if (catchupEnabled == "1") isCatchupActive = true },
    description = description,
    urlTileBackground = imageUrl.ifEmpty { null }
).also {
    it.isFavourite = isFavorite
    it.setAssetExternalId(externalId)
    it.setInfoPageButtonType(watchNowButtonState)
    it.vodInfo.genre = genre.firstOrNull().orEmpty()
    it.vodInfo.seasonDuration = tvShowSeason.size
}

/**
 * A catch-up event of a catalogue rail; packageId is the event's id.
 */
fun AssetProgramVod(channelId: String, packageId: String, prLevel: Int): AssetProgramVod =
    AssetProgramVod(channelId = channelId, id = packageId, prLevel = prLevel)

/**
 * A favourite channel. name is its title, parentalRating its level, stateId the state of its
 * watch button, externalId its channel id; the other fields have no place in the asset.
 */
fun AssetLive(
    name: String,
    am: String,
    audio: String,
    av: String,
    imageResources: ImageResources,
    info: String,
    tags: List<String>,
    parentalRating: Int,
    status: AssetStatus,
    type: String,
    countries: String,
    description: String,
    download: Int,
    duration: String,
    duration_max: String,
    export: Int,
    stateId: InfoPageButtonType,
    contentId: Int,
    assetId: String,
    contentLabels: Boolean,
    externalId: String,
    cast: List<String>,
    activeServices: ActiveServices,
    hasAccess: Boolean,
): AssetLive = AssetLive(
    title = name,
    imageResources = imageResources,
    id = externalId,
    prLevel = parentalRating,
    assetStatus = status,
    typeAsset = type,
    activeServices = activeServices,
    description = description
).also {
    it.isFavourite = true
    it.setAssetExternalId(assetId.ifEmpty { contentId.toString() })
    it.setInfoPageButtonType(stateId)
}

/**
 * A favourite title. name is its title, parentalRating its level, type its asset type and
 * contentType its kind, stateId the state of its watch button, contentLabels its badges.
 */
fun AssetVod(
    name: String,
    am: String,
    audio: String,
    av: String,
    id: String?,
    parentalRating: Int,
    status: AssetStatus,
    type: String,
    contentType: String,
    imageResources: ImageResources,
    info: VodInfo,
    export: String,
    download: String,
    hd: String,
    prName: String,
    trailer: Boolean,
    duration: Int,
    transactionPrice: Int,
    title: String,
    tags: List<String>,
    stateId: InfoPageButtonType,
    seriesId: String,
    seperator: String,
    extraProps: String,
    cast: List<String>,
    crew: List<String>,
    trailers: List<String>,
    extras: List<String>,
    related: List<String>,
    hasAccess: Boolean,
    contentLabels: List<String>,
): AssetVod = AssetVod(
    title = title.ifEmpty { name },
    url = "",
    trailerId = "",
    previewId = "",
    id = id,
    prLevel = parentalRating,
    assetStatus = status,
    typeAsset = type,
    subtype = contentType,
    imageResources = imageResources,
    vodInfo = info.apply {
        if (this.seriesId.isEmpty()) this.seriesId = seriesId
        if (this.duration == 0) this.duration = duration
    },
    prName = prName,
    infoPageButtonType = stateId,
    boxBadgeTagsList = contentLabels,
    externalId = id
)
