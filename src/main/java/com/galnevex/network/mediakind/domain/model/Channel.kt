package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName
import com.galnevex.common.domain.AbstractItem
import com.galnevex.common.domain.Client
import com.galnevex.common.domain.ImageResolutionConstants
import com.galnevex.common.domain.channel.ActiveServices
import com.galnevex.common.domain.channel.Advertisement
import com.galnevex.common.domain.channel.AdvertisementTypes
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.MediaFiles
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.PurchaseOptions
import com.galnevex.common.domain.channel.RatingValues
import com.galnevex.common.domain.channel.VodInfo
import com.galnevex.common.domain.channel.VodType
import com.galnevex.common.domain.images.ImageParser
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.media.PlayerMediaType
import com.galnevex.common.domain.navigation.DeepLinkAssetType
import com.galnevex.common.domain.player.PlayerSdkType
import com.galnevex.common.domain.settings.ParentalRatingLevels
import com.galnevex.common.domain.subscription.Attachment
import com.galnevex.network.mediakind.domain.asset.Chapter
import com.galnevex.network.mediakind.domain.asset.Contributors
import com.galnevex.network.mediakind.domain.asset.Country
import com.galnevex.network.mediakind.domain.asset.Genre
import com.galnevex.network.mediakind.domain.asset.TvShowReference
import com.galnevex.network.mediakind.domain.asset.TvShowSeasonChild
import com.galnevex.network.mediakind.domain.asset.TvShowSeries
import com.galnevex.network.mediakind.domain.asset.UniqueVideo

data class Channel(
    @SerializedName("attachments") var attachments: List<Attachment>?,
    @SerializedName("id") override var id: String?,
    @SerializedName("externalChannelId") var externalChannelId: String?,
    @SerializedName("flags") var flags: Int?,
    @SerializedName("prLevel") var prLevel: Int?,
    @SerializedName("assetExternalId") var assetExternalId: String? = null,
    @SerializedName("name") var title: String?,
    @SerializedName("externalId") var externalId: String?,
    @SerializedName("contentType") var contentType: String?,
    @SerializedName("tvShowSeries") var tvShowSeries: TvShowSeries?,
    @SerializedName("tvShowReference") var tvShowReference: TvShowReference?,
    @SerializedName("tvShowSeason") var tvShowSeason: TvShowSeasonChild?,
    @SerializedName("uniqueVideos") val uniqueVideos: List<UniqueVideo>?,
    @SerializedName("sourceType") var sourceType: String?,
    @SerializedName("responseElementType") val responseElementType: String?,
    @SerializedName(value = "number", alternate = ["channelNumber"]) val number: Int?,
    @SerializedName("prName") val prName: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("extrafields") val extrafields: List<Extrafield>?,
    @SerializedName("category") val category: String?,
    @SerializedName("year") val year: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("duration") val duration: Int?,
    @SerializedName("genreEntityList") val genreEntityList: List<Genre>?,
    @SerializedName("ip") val ip: String?,
    @SerializedName("port") val port: String?,
    @SerializedName("reviewerRating") val reviewerRating: String?,
    @SerializedName("countries") val countries: List<Country>?,
    @SerializedName("contributors") val contributors: List<Contributors>?,
    @SerializedName("mediaFiles") val mediaFiles: List<MediaFiles>?,
    @SerializedName("template") val template: String?,
    @SerializedName("chapters") val chapters: List<Chapter>?,
    @SerializedName("quality") val quality: List<String>?,
    @SerializedName("isGhostChannel") val isGhostChannel: Boolean?,
    @SerializedName("restrictions") val restrictions: List<String>?,
    @SerializedName("serviceCollectionId") val serviceCollectionId: String? = null,
    @SerializedName("providerId") val providerId: String? = null,
    @SerializedName("sdkPlayer") val sdkPlayer: String? = null,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("endDate") val endDate: String? = null,
    @SerializedName("channelName") val fullName: String? = null,
    @SerializedName("expirationDate") val expirationDate: Long? = null,
    @SerializedName("ratings") val ratings: List<RatingValues>? = null,
    @SerializedName("purchaseOptions") val purchaseOptions: List<PurchaseOptions>? = null,
    @SerializedName("programId") val programId: String? = null,
    @SerializedName("isSubcribed") val isSubcribed: Boolean? = null,
) : AbstractItem() {
    // The branch depends on two things: whether the payload is a channel and what the caller
    // passes in isProgram. A non-channel with isProgram false becomes AssetVod. Everything else
    // becomes AssetLive, including a non-channel with isProgram true or null, because null ==
    // false is false. The default client rating fills prLevel whenever the payload has none.
    fun toDomain(client: Client, isProgram: Boolean? = false): IAsset {
        // Takes the first non-empty genre name from the record's own list, then from the series
        // genres, and falls back to "". Because of the trailing orEmpty() the result is never
        // null. The VOD subgenre later takes the first non-empty name that differs from this one.
        val genre = genreEntityList?.find { !it.name.isNullOrEmpty() }?.name
            ?: tvShowSeries?.genres?.find { !it.name.isNullOrEmpty() }?.name.orEmpty()

        // Check that it's not a channel
        val isNotChannel =
            responseElementType != "Channel" && contentType != "Channel"
        // An item counts as an episode only when its series reference carries a non-empty
        // seriesExternalId.
        val isEpisode = !tvShowReference?.seriesExternalId.isNullOrEmpty()
        val isSeason =
            tvShowSeries != null || tvShowSeason != null || type == DeepLinkAssetType.SERIES.value

        // This local shadows the contentType property. The isNotChannel check above still reads
        // the property because it runs before the shadowing. The first match wins: a channel is
        // always "LIVE" even when series data is present, and an episode beats a season. For
        // example, a record with a non-empty tvShowReference.seriesExternalId and a tvShowSeries
        // yields "EPISODE". This local value, not the raw property, goes to AssetVod and to image
        // selection in both branches.
        val contentType = when {
            !isNotChannel -> "LIVE"
            isEpisode -> "EPISODE"
            isSeason -> "season"
            else -> "VOD"
        }

        return if (isNotChannel && isProgram == false) {
            // videoId is set only when an attachment id equals "asset_t" in any case. startDate
            // and endDate strings that do not parse as Long become 0. intro pairs the start_intro
            // and stop_intro chapter positions, each "" when missing. serviceId tries the first
            // unique video, then the series, then the season's series, then externalId, then id.
            AssetVod(
                title = title.orEmpty(),
                url = url.orEmpty(),
                videoId = if (attachments?.any { it.id.equals("asset_t", ignoreCase = true) } == true)
                    uniqueVideos?.firstOrNull()?.externalId ?: "" else "",
                previewId = getPreviewId(),
                status = AssetStatus.GUEST,
                category = "VOD",
                externalId = externalId ?: id ?: "",
                prLevel = prLevel ?: getDefaultPRLevel(client),
                contentType = contentType,
                imageResources = getImageResources(client, contentType),
                details = VodInfo(
                    description = description
                        ?: tvShowSeries?.description ?: tvShowSeason?.description ?: "",
                    contributors = tvShowSeries?.contributors?.map { "${it.firstName} ${it.lastName}" }
                        .orEmpty(),
                    year = year?.toIntOrNull() ?: tvShowSeries?.year?.toIntOrNull() ?: 0,
                    prLevel = prLevel ?: getDefaultPRLevel(client),
                    type = type ?: "",
                    genre = genre,
                    subgenre = genreEntityList?.find { !it.name.isNullOrEmpty() && it.name != genre }?.name
                        ?: tvShowSeries?.genres?.find { !it.name.isNullOrEmpty() && it.name != genre }?.name.orEmpty(),
                    episodeId = uniqueVideos?.lastOrNull()?.externalId
                        ?: uniqueVideos?.firstOrNull()?.externalId
                        ?: "",
                    episodeNo = tvShowReference?.episodeNumber?.toIntOrNull() ?: 0,
                    seasonNo = tvShowReference?.seasonNumber?.toIntOrNull() ?: 0,
                    episodeSeasonExternalId = externalId ?: "",
                    seasonDuration = tvShowSeries?.numberOfSeasons
                        ?: tvShowReference?.seasonNumber?.toIntOrNull() ?: 0,
                    seriesId = tvShowReference?.seriesExternalId ?: tvShowSeries?.externalId ?: "",
                    seriesName = tvShowReference?.seriesName ?: "",
                    durationSecs = duration ?: 0,
                    template = when (template) {
                        "vod_service" -> VodType.TVOD
                        "svod_service" -> VodType.SVOD
                        else -> VodType.DEFAULT
                    },
                    priceMatrixId = uniqueVideos?.firstOrNull()?.pricingMatrixId ?: id ?: "",
                    seasonId = tvShowSeason?.externalId ?: tvShowReference?.seasonExternalId ?: "",
                    credits = chapters?.find { it.name.equals("start_credits", ignoreCase = true) }?.position
                        ?: "",
                    intro = (chapters?.find { it.name.equals("start_intro", ignoreCase = true) }?.position
                        ?: "") to chapters?.find { it.name.equals("stop_intro", ignoreCase = true) }?.position
                    .orEmpty(),
                    quality = mediaFiles?.firstOrNull()?.definition ?: "",
                    hasAssetUUID = attachments?.any { it.id.equals("asset_t", ignoreCase = true) } == true,
                    allowsPreview = uniqueVideos?.firstOrNull()?.extrafields?.find { it.name == "allow_preview" }?.value?.toBooleanStrictOrNull() ?: false,
                    definitions = quality.orEmpty(),
                    startDate = startDate?.toLongOrNull() ?: 0L,
                    endDate = endDate?.toLongOrNull() ?: 0L,
                ),
                serviceId = uniqueVideos?.firstOrNull()?.externalId
                    ?: tvShowSeries?.externalId
                    ?: tvShowSeason?.seriesExternalId
                    ?: externalId
                    ?: id,
                subCategoryCode = prName ?: tvShowSeries?.prName,
                seasonId = tvShowSeason?.externalId
                    ?: tvShowSeries?.externalId
                    ?: assetExternalId
                    ?: "",
                reviewerRating = reviewerRating.orEmpty(),
                countries = countries?.map { it.name } ?: emptyList(),
                subtitles = getSubtitles(),
                languages = getLanguages(),
                directors = contributors?.filter { it.role == "Director" }
                    ?.map { "${it.firstName} ${it.lastName ?: ""}" } ?: emptyList(),
                actors = contributors?.filter { it.role == "Actor" }
                    ?.map { "${it.firstName} ${it.lastName ?: ""}" } ?: emptyList(),
                isAdult = extrafields?.filter { it.name == "is_adult" }
                    ?.mapNotNull { it.value.toBoolean() }?.firstOrNull() ?: false,
                sortedLabelExtrafields = getSortedLabels(),
                ads = getAds(),
                isGhostChannel = isGhostChannel,
                restrictions = restrictions.orEmpty(),
                expirationDate = expirationDate,
                ratings = ratings,
                purchaseOptions = purchaseOptions.orEmpty(),
                deepLink = extrafields?.find { it.name == "ANDROID_DEEPLINK_URL" }?.value
            )
        } else {
            // The external id prefers externalChannelId over id. PPV, is_adult and interactive
            // flags come from the first matching extrafield whose value parses as true. Stream
            // type follows sourceType: "MPEGDash" gives OTT, "IP" gives MULTICAST, and anything
            // else gives NONE. When isProgram was passed for a non-channel item, image selection
            // still uses that item's computed type, such as "EPISODE", rather than "LIVE".
            AssetLive(
                name = title.orEmpty(),
                url = url.orEmpty(),
                externalId = externalChannelId ?: id,
                status = AssetStatus.GUEST,
                assetType = "LIVE",
                contentType = "",
                description = "",
                version = 1,
                purchaseOptions = purchaseOptions.orEmpty(),
                imageResources = getImageResources(client, contentType),
                prLevel = prLevel ?: getDefaultPRLevel(client),
                channelNumber = number ?: 0,
                isPPV = extrafields?.filter { it.name == "PPV" }
                    ?.mapNotNull { it.value.toBoolean() }?.firstOrNull() ?: false,
                category = category ?: "",
                playerMediaType = when (sourceType) {
                    "MPEGDash" -> PlayerMediaType.OTT
                    "IP" -> PlayerMediaType.MULTICAST
                    else -> PlayerMediaType.NONE
                },
                multicastUdp = buildMulticastUdp(),
                isAdult = extrafields?.filter { it.name == "is_adult" }
                    ?.mapNotNull { it.value.toBoolean() }?.firstOrNull() ?: false,
                activeServices = when (flags) {
                    // flags are compared as whole values, so only these three exact numbers enable
                    // anything. A value of 128 turns on catch-up only.
                    128 -> ActiveServices(
                        isCatchupActive = true,
                        isStartOverActive = false
                    )

                    // A value of 384 turns on both catch-up and start-over.
                    384 -> ActiveServices(
                        isCatchupActive = true,
                        isStartOverActive = true
                    )

                    // A value of 256 turns on start-over only. Null and every other value,
                    // including other numbers that share bits with these, fall to the branch below
                    // with both turned off.
                    256 -> ActiveServices(
                        isCatchupActive = false,
                        isStartOverActive = true
                    )

                    else -> ActiveServices(
                        isCatchupActive = false,
                        isStartOverActive = false
                    )
                },
                isInteractive = extrafields?.filter { it.name.equals("interactive", true) }
                    ?.mapNotNull { it.value.toBoolean() }?.firstOrNull() ?: false,
                previewId = getPreviewId(),
                videoId = if (attachments?.any { it.id.equals("asset_t", ignoreCase = true) } == true)
                    uniqueVideos?.firstOrNull()?.externalId ?: "" else "",
                isGhostChannel = isGhostChannel,
                restrictions = restrictions.orEmpty(),
                serviceCollectionId = serviceCollectionId,
                providerId = providerId,
                playerSdkType = getPlayerSdkType(),
                hasProgram = programId.isNullOrEmpty().not(),
                programs = if (programId.isNullOrEmpty()) emptyList()
                else listOf(
                    // The program's channel id is the channel's id, as its AssetLive carries it
                    Program().apply {
                        id = programId
                        channelId = (this@Channel.externalChannelId ?: this@Channel.id).orEmpty()
                    }
                ),
                fullName = fullName.orEmpty(),
                ratings = ratings,
                isSubscribedToProgram = isSubcribed
            )
        }
    }

    // Looks only at the first unique video. Its id becomes the preview id only when that video's
    // allow_preview extrafield is exactly "true"; toBooleanStrictOrNull is case-sensitive, so
    // "True" or a missing flag yields "". allowsPreview in the VOD details uses the same test.
    private fun getPreviewId(): String {
        val video = uniqueVideos?.firstOrNull()
        val subscribed = video?.extrafields?.find { it.name == "allow_preview" }?.value?.toBooleanStrictOrNull()
        return if (subscribed == true) video?.externalId ?: "" else ""
    }

    fun getImageResources(client: Client, type: String): ImageResources {
        return ImageParser(type).getImageResources(
            client = client,
            attachments = listOf(attachments, tvShowSeries?.attachments, tvShowSeason?.attachments)
        )
    }

    // When some unique video has an extrafield whose name contains "label", only the first such
    // video's labels are used and the record's own extrafields are ignored. Labels are ordered by
    // the first run of digits in the name, with no digits counting as 0. For example, names
    // "label_10", "label", "label_2" sort to "label", "label_2", "label_10". This is numeric
    // order, not text order, and ties keep their input order.
    private fun getSortedLabels(): List<String> {
        val allUniqueVideoExtrafields = uniqueVideos?.find { uniqueVideo ->
            uniqueVideo.extrafields?.any { it.name?.contains("label") == true } == true
        }?.extrafields

        if (allUniqueVideoExtrafields != null) {
            return allUniqueVideoExtrafields.filter { it.name?.contains("label") == true }
                .sortedBy { Regex("[0-9]+").find(it.name.orEmpty())?.value?.toInt() ?: 0 }.map { it.value.toString() }
        }

        return extrafields?.filter { it.name?.contains("label") == true }
            ?.sortedBy { Regex("[0-9]+").find(it.name.orEmpty())?.value?.toInt() ?: 0 }
            ?.map { it.value.toString() } ?: emptyList()
    }

    // The when has no else branch, so each Client value needs its own branch here for this to
    // compile.
    private fun getDefaultPRLevel(client: Client): Int {
        return when (client) {
            Client.MEDIAKIND -> ParentalRatingLevels.NOT_RATED.value
        }
    }

    private fun buildMulticastUdp(): String {
        return if (ip?.isNotEmpty() == true && port?.isNotEmpty() == true) {
            "udp://$ip:$port"
        } else ""
    }

    // Only the first media file is read. Subtitle entries without a language are dropped.
    private fun getSubtitles(): List<String> {
        return if (mediaFiles.isNullOrEmpty().not())
            mediaFiles?.first()?.subtitles?.mapNotNull { it.language } ?: emptyList()
        else emptyList()
    }

    // Same rule as subtitles: dubbing languages come from the first media file only, and null
    // languages are skipped.
    private fun getLanguages(): List<String> {
        return if (mediaFiles.isNullOrEmpty().not())
            mediaFiles?.first()?.dubbing?.mapNotNull { it.language } ?: emptyList()
        else emptyList()
    }

    // Builds one Advertisement for each matching attachment, in the order the attachments appear.
    private fun getAds(): List<Advertisement> {
        val adsList = mutableListOf<Advertisement>()
        val preRoleKeywords = listOf("pre_roll", "mid_roll", "post_roll", "pre_roll_v", "mid_roll_v", "post_roll_v")

        // A non-null uniqueVideos, even an empty one, takes the place of the record's own
        // attachments. An empty list therefore yields no ads even when the record itself has ad
        // attachments.
        val finalUnique = if (uniqueVideos != null) uniqueVideos.flatMap { it.attachments ?: emptyList() } else attachments

        // Ids must match one of the six keywords exactly; the comparison is case-sensitive.
        val filteredAttachment = finalUnique?.filter { it.id in preRoleKeywords } ?: emptyList()

        filteredAttachment.forEach { attachment ->
            val adType = try {
                // An id that fromName rejects with an exception becomes UNKNOWN instead of
                // stopping the whole list.
                AdvertisementTypes.fromName(attachment.id.orEmpty())
            } catch (e: Exception) {
                AdvertisementTypes.UNKNOWN
            }
            // Video ads keep the attachment value as given. Every other ad is treated as an image
            // and sized to 1920 by 1080 through getImageUrl, or set to "" when it has no value.
            val adSrc = if (AdvertisementTypes.hasAdsVideo(attachment.id.orEmpty())) {
                attachment.value.orEmpty()
            } else {
                attachment.value?.let { ImageResolutionConstants.getImageUrl(it, 1920, 1080) } ?: ""
            }
            // Every ad gets the same externalId: the last unique video's id, or "" when there are
            // no unique videos.
            adsList.add(
                Advertisement(
                    type = adType,
                    src = adSrc,
                    externalId = uniqueVideos?.last()?.externalId ?: uniqueVideos?.first()?.externalId ?: ""
                )
            )
        }
        return adsList
    }

    // Only the exact strings "DIS" and "ESPN" choose another SDK. Null, other spellings or other
    // case fall back to MEDIAKIND.
    private fun getPlayerSdkType(): PlayerSdkType {
        return when (sdkPlayer) {
            "DIS" -> PlayerSdkType.DISNEY
            "ESPN" -> PlayerSdkType.ESPN
            else -> PlayerSdkType.MEDIAKIND
        }
    }
}
