package com.galnevex.network.mediakind.domain.model

import com.galnevex.common.domain.channel.ActiveServices
import com.galnevex.common.domain.channel.Advertisement
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.PurchaseOptions
import com.galnevex.common.domain.channel.RatingValues
import com.galnevex.common.domain.channel.VodInfo
import com.galnevex.common.domain.channel.VodType
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.media.PlayerMediaType
import com.galnevex.common.domain.player.PlayerSdkType

// The forms in which Channel.toDomain builds its assets, each filling the domain class's own
// fields: the catalogue record's names on the left, the domain's on the right.

fun VodInfo(
    description: String,
    contributors: List<String>,
    year: Int,
    prLevel: Int,
    type: String,
    genre: String,
    subgenre: String,
    episodeId: String,
    episodeNo: Int,
    seasonNo: Int,
    episodeSeasonExternalId: String,
    seasonDuration: Int,
    seriesId: String,
    seriesName: String,
    durationSecs: Int,
    template: VodType,
    priceMatrixId: String,
    seasonId: String,
    credits: String,
    intro: Pair<String, String>,
    quality: String,
    hasAssetUUID: Boolean,
    allowsPreview: Boolean,
    definitions: List<String>,
    startDate: Long,
    endDate: Long,
): VodInfo = VodInfo(
    descriptions = description,
    creators = contributors,
    year = year,
    rating = prLevel,
    genre = genre,
    subgenre = subgenre,
    type = type,
    seriesId = seriesId,
    episode = episodeNo,
    season = seasonNo,
    episodeId = episodeId,
    episodeSeasonExternalId = episodeSeasonExternalId,
    eventStart = startDate,
    eventEnd = endDate,
    seasonDuration = seasonDuration,
    duration = durationSecs,
    tvShowName = seriesName,
    vodType = template,
    priceMatrixId = priceMatrixId,
    seasonId = seasonId,
    creditsPosition = credits,
    introPosition = intro,
    quality = definitions,
    definition = quality,
    hasTrailer = hasAssetUUID,
    hasPreview = allowsPreview
)

/**
 * category is the asset's type ("VOD") and contentType its kind ("EPISODE", "season", "VOD");
 * subCategoryCode is the rating name, seasonId the season (or series) it belongs to, serviceId the
 * id its playback and purchase go by, and the sorted labels become its badges.
 */
fun AssetVod(
    title: String,
    url: String,
    videoId: String,
    previewId: String,
    status: AssetStatus,
    category: String,
    externalId: String,
    prLevel: Int,
    contentType: String,
    imageResources: ImageResources,
    details: VodInfo,
    serviceId: String?,
    subCategoryCode: String?,
    seasonId: String,
    reviewerRating: String,
    countries: List<String?>,
    subtitles: List<String>,
    languages: List<String>,
    directors: List<String>,
    actors: List<String>,
    isAdult: Boolean,
    sortedLabelExtrafields: List<String>,
    ads: List<Advertisement>,
    isGhostChannel: Boolean?,
    restrictions: List<String>,
    expirationDate: Long?,
    ratings: List<RatingValues>?,
    purchaseOptions: List<PurchaseOptions>,
    deepLink: String?,
): AssetVod = AssetVod(
    title = title,
    url = url,
    trailerId = "",
    previewId = previewId,
    id = externalId,
    prLevel = prLevel,
    assetStatus = status,
    typeAsset = category,
    subtype = contentType,
    imageResources = imageResources,
    vodInfo = details,
    originalId = serviceId,
    prName = subCategoryCode,
    assetExternalId = seasonId,
    reviewerRating = reviewerRating,
    countries = countries.filterNotNull(),
    subtitles = subtitles,
    languages = languages,
    directors = directors,
    actors = actors,
    isAdult = isAdult,
    boxBadgeTagsList = sortedLabelExtrafields,
    externalId = externalId,
    ads = ads,
    videoId = videoId,
    isGhostChannel = isGhostChannel,
    restrictions = restrictions,
    expirationDate = expirationDate,
    ratings = ratings,
    purchaseOptions = purchaseOptions,
    deeplinkUrl = deepLink
)

/**
 * A channel: name is its title, channelNumber its dial, programs its events (hasProgram tells
 * whether it carries one) and assetType/contentType its type.
 */
fun AssetLive(
    name: String,
    url: String,
    externalId: String?,
    status: AssetStatus,
    assetType: String,
    contentType: String,
    description: String,
    version: Int,
    purchaseOptions: List<PurchaseOptions>,
    imageResources: ImageResources,
    prLevel: Int,
    channelNumber: Int,
    isPPV: Boolean,
    category: String,
    playerMediaType: PlayerMediaType,
    multicastUdp: String,
    isAdult: Boolean,
    activeServices: ActiveServices,
    isInteractive: Boolean,
    previewId: String,
    videoId: String,
    isGhostChannel: Boolean?,
    restrictions: List<String>,
    serviceCollectionId: String?,
    providerId: String?,
    playerSdkType: PlayerSdkType,
    hasProgram: Boolean,
    programs: List<Program>,
    fullName: String,
    ratings: List<RatingValues>?,
    isSubscribedToProgram: Boolean?,
): AssetLive = AssetLive(
    title = name,
    url = url,
    previewId = previewId,
    imageResources = imageResources,
    id = externalId,
    events = if (hasProgram) programs else emptyList(),
    prLevel = prLevel,
    assetStatus = status,
    typeAsset = contentType.ifEmpty { assetType },
    playerMediaType = playerMediaType,
    multicastUdp = multicastUdp,
    dial = channelNumber,
    category = category,
    isPayPerView = isPPV,
    activeServices = activeServices,
    isInteractive = isInteractive,
    isAdult = isAdult,
    isGhostChannel = isGhostChannel,
    serviceCollectionId = serviceCollectionId,
    providerId = providerId,
    sdkPlayer = playerSdkType,
    isSubscribed = isSubscribedToProgram,
    fullName = fullName,
    description = description,
    restrictions = restrictions,
    ratings = ratings,
    purchaseOptions = purchaseOptions
).also { it.setVideoId(videoId) }
