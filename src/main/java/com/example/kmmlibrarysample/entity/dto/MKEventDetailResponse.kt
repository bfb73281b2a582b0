/*
 * Turns a program-detail JSON payload, whose keys are capitalized and all optional, into domain
 * objects: a full video asset, an extended live program, a recommendation item and a cast list.
 * The mappers merge this payload with play options and a DVR subscription response passed in by
 * the caller. They also read shared state: the "channels_cache" entry of CacheStorage, the rating
 * list from LocalStorageManager, and Controller. The asset and live mappers choose one schedule by
 * looking in catch-up schedules first and then in live schedules, comparing start times in epoch
 * milliseconds and station ids. Every mapper resolves the title the same way and matches ratings
 * against the stored rating system.
 */
package com.example.kmmlibrarysample.entity.dto

import com.example.kmmlibrarysample.entity.domain.common.VOAttachment
import com.example.kmmlibrarysample.entity.domain.common.VOCast
import com.example.kmmlibrarysample.entity.domain.common.VOExtendedProgram
import com.example.kmmlibrarysample.entity.domain.common.VOExtrafield
import com.example.kmmlibrarysample.entity.domain.common.VOParentalRating
import com.example.kmmlibrarysample.entity.domain.common.VOTvShowReference
import com.example.kmmlibrarysample.entity.domain.common.VOVideoAsset
import com.example.kmmlibrarysample.entity.domain.common.VOVideoRecommendation
import com.example.kmmlibrarysample.entity.domain.response.VOChannelList
import com.example.kmmlibrarysample.entity.dto.common.MKContentRating
import com.example.kmmlibrarysample.entity.dto.common.MKGenre
import com.example.kmmlibrarysample.entity.dto.common.MKImage
import com.example.kmmlibrarysample.entity.dto.common.MKRating
import com.example.kmmlibrarysample.entity.dto.common.MKRole
import com.example.kmmlibrarysample.entity.dto.common.MKScheduledEvent
import com.example.kmmlibrarysample.extension.addCustomParameters
import com.example.kmmlibrarysample.extension.fromCombinedId
import com.example.kmmlibrarysample.extension.toCombinedId
import com.example.kmmlibrarysample.helper.CacheStorage
import com.example.kmmlibrarysample.helper.Controller
import com.example.kmmlibrarysample.helper.Image
import com.example.kmmlibrarysample.helper.PlayBackRestrictions
import com.example.kmmlibrarysample.storage.LocalStorageManager
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlin.comparisons.compareBy

/**
 * Every property defaults to null, so a key missing from the JSON decodes to null rather than
 * failing; SerialName maps each capitalized wire key to its property.
 */
@Serializable
data class MKEventDetailResponse(
    @SerialName("Id") val id: String? = null,
    @SerialName("Name") val name: String? = null,
    @SerialName("Description") val description: String? = null,
    @SerialName("EpisodeName") val episodeName: String? = null,
    @SerialName("OriginalAirDate") val originalAirDate: String? = null,
    @SerialName("SeriesId") val seriesId: String? = null,
    @SerialName("SeasonId") val seasonId: String? = null,
    @SerialName("SeasonNumber") val seasonNumber: String? = null,
    @SerialName("EpisodeNumber") val episodeNumber: String? = null,
    @SerialName("EpisodeSequence") val episodeSequence: Long? = null,
    @SerialName("ShowType") val showType: String? = null,
    @SerialName("ReleaseYear") val releaseYear: Int? = null,
    @SerialName("Images") val images: List<MKImage>? = null,
    @SerialName("SupportedImages") val supportedImages: List<String>? = null,
    @SerialName("ImageBucketId") val imageBucketId: String? = null,
    @SerialName("Roles") val roles: List<MKRole>? = null,
    @SerialName("Genres") val genres: List<MKGenre>? = null,
    @SerialName("Ratings") val ratings: List<MKRating>? = null,
    @SerialName("IsAdult") val isAdult: Boolean? = null,
    @SerialName("ContentRatings") val contentRatings: List<MKContentRating>? = null,
    @SerialName("IsGeneric") val isGeneric: Boolean? = null,
    @SerialName("IsLive") val isLive: Boolean? = null,
    @SerialName("Locale") val locale: String? = null,
    @SerialName("UpdatedUtc") val updatedUTC: String? = null,
    @SerialName("ItemType") val itemType: String? = null,
) {
    // Builds the full video asset by resolving a channel, a schedule and its time window, quality,
    // DVR state, parental rating, service plans and restrictions. A channel is picked from the
    // schedules only when isFromSearch is true and channelId is null or empty. contentStartDate is
    // compared with schedule starts in epoch milliseconds, and chNumber is the key into
    // channelActions.
    fun toDomain(
        playInfo: MKProgramPlayOptions? = null,
        recordingList: MKDvrSubsGroupsResponse? = null,
        channelId: String? = null,
        contentStartDate: Long? = null,
        isFromSearch: Boolean? = false,
        chNumber: String? = null
    ): VOVideoAsset {
        // The mapped genres feed both image selection and the genre field of the result.
        val genreList = this.genres?.map { it.toDomain() }
        // The list is mutable because later steps append to it: the live channel's attachments in
        // the search path and the trailer marker.
        val contentImages: MutableList<VOAttachment> = Image.getContentImages(
            "program",
            images,
            imageBucketId,
            id,
            supportedImages,
            genreList,
            showType
        )
        // Series episodes prefer episodeName and fall back to name; programs without a series use
        // name. For example, seriesId "S1" with episodeName null and name "News" gives "News".
        val title = if (seriesId.isNullOrEmpty()) {
            name
        } else {
            episodeName ?: name
        }
        // Built only for series content. The show title is taken from name, not from episodeName.
        val tvShowReference = if (seriesId.isNullOrEmpty()) {
            null
        } else {
            val tvShowID = seriesId
            val tvShowTitle = name
            val seasonId = seasonId
            val seasonNumber = seasonNumber
            val episodeNumber = episodeNumber
            VOTvShowReference(
                tvShowId = tvShowID,
                tvShowTitle = tvShowTitle,
                seasonId = seasonId,
                seasonNumber = seasonNumber,
                episodeNumber = episodeNumber
            )
        }
        // When the cache entry is null or empty there is no channel list, so every later lookup
        // against cached channels yields null.
        val channelsCache = CacheStorage.getOrNull("channels_cache")
        val voChannelList = if (channelsCache.isNullOrEmpty()) {
            null
        } else {
            Json.decodeFromString<VOChannelList>(channelsCache)
        }
        //For priority
        var mChannelId = channelId
        // The channel number and ghost flag are set only in the search branch; in every other path
        // they stay null.
        var mChannelNumber: Int? = null
        var mIsGhostChannel: Boolean? = null
        if (isFromSearch == true && channelId.isNullOrEmpty()) {
            // Only channels whose isGhostChannel is exactly false count, so channels with a null
            // flag are left out.
            val channelIds =
                voChannelList?.response?.filter { it.isGhostChannel == false }?.map { it.id }
                    ?: emptyList<String?>()
            // Candidate schedules are those whose composite "stationId-channelNumber" is a
            // non-ghost channel id, e.g. station "10" with number 5 gives "10-5". They are ordered
            // by channel number (null last), then start time, then cached channel number, with
            // ghost or unknown channels last.
            val nearestSchedule: MKScheduledEvent? = playInfo?.schedules?.filter {
                channelIds.contains(it.stationId.plus("-").plus(it.channelNumber))
            }?.sortedWith(compareBy(
                { it.channelNumber ?: Int.MAX_VALUE },
                { it.startUtc },
                { mSchedule ->
                    val chId = mSchedule.stationId.plus("-").plus(mSchedule.channelNumber)
                    // The equality check alone decides the match; any channel that passes it also
                    // passes the contains check.
                    val voChannel = voChannelList?.let {
                        it.response?.find { channel -> channel.id?.contains(chId) == true && chId == channel.id }
                    }
                    if (voChannel?.isGhostChannel == true)
                        Int.MAX_VALUE
                    else
                        voChannel?.number ?: Int.MAX_VALUE
                }
            )
            )?.firstOrNull()
            // With no candidate, the first schedule is used whatever its channel; both values stay
            // null when there are no schedules.
            if (nearestSchedule == null) {
                mChannelId = playInfo?.schedules?.firstOrNull()?.stationId
                mChannelNumber = playInfo?.schedules?.firstOrNull()?.channelNumber
            } else {
                mChannelId = nearestSchedule.stationId
                mChannelNumber = nearestSchedule.channelNumber

            }
            // A null mChannelId becomes "", which every id contains, so the channel is then
            // matched by number alone.
            val liveChannel =
                voChannelList?.response?.find { it.id?.contains(mChannelId.orEmpty()) == true && mChannelNumber == it.number }
            mIsGhostChannel = liveChannel?.isGhostChannel
            // The names are captured once, so channel attachments that share a name with each
            // other are all still added; only those matching an existing content image name are
            // skipped.
            liveChannel?.attachments?.let {
                val list = contentImages.map { images -> images.name }
                contentImages.addAll(it.filter { imageList -> !list.contains(imageList.name) })
            }
        }
        // Each condition applies only when its input is set; with no start date and no channel,
        // the first catch-up schedule is taken.
        val mSchedule = playInfo?.catchupSchedules?.find {
            (if (contentStartDate != null) {
                Instant.parse(it.startUtc.orEmpty()).toEpochMilliseconds() == contentStartDate
            } else {
                true
            }) && (if (mChannelId != null) {
                it.stationId == mChannelId
            } else {
                true
            })
        }
        // Both bounds are epoch milliseconds and are null when there is no schedule or its time is
        // missing.
        var startTime = if (mSchedule != null && mSchedule.startUtc != null)
            Instant.parse(
                mSchedule.startUtc
            ).toEpochMilliseconds()
        else
            null
        var endTime = if (mSchedule != null && mSchedule.endUtc != null)
            Instant.parse(
                mSchedule.endUtc
            ).toEpochMilliseconds()
        else
            null
        var channelId: String? = null
        var ageRestriction: Boolean
        // This local shadows the parameter: the resolved channel wins, otherwise the schedule's
        // station is used.
        channelId = mChannelId ?: mSchedule?.stationId
        // Entitlements "sb" or "nb" force false. Otherwise recording eligibility is computed only
        // when a channel is known, which is the parameter unless the search branch replaced it.
        ageRestriction =
            if (mSchedule?.entitlements?.contains("sb") == true || mSchedule?.entitlements?.contains(
                    "nb"
                ) == true
            ) {
                false
            } else if (mChannelId != null) {
                PlayBackRestrictions(mSchedule?.entitlements ?: emptyList()).enableRecording()
            } else {
                false
            }
        // Without a matching catch-up schedule, fall back to the live schedules
        if (mSchedule == null) {
            // The same criteria are applied to live schedules, and start, end, channel and
            // ageRestriction are all overwritten, becoming null or false when nothing matches.
            val mLiveSchedule = playInfo?.schedules?.find {
                (if (contentStartDate != null) {
                    Instant.parse(it.startUtc.orEmpty()).toEpochMilliseconds() == contentStartDate
                } else {
                    true
                }) && (if (mChannelId != null) {
                    it.stationId == mChannelId
                } else {
                    true
                })
            }
            startTime = if (mLiveSchedule != null && mLiveSchedule.startUtc != null)
                Instant.parse(
                    mLiveSchedule.startUtc
                ).toEpochMilliseconds()
            else
                null
            endTime = if (mLiveSchedule != null && mLiveSchedule.endUtc != null)
                Instant.parse(
                    mLiveSchedule.endUtc
                ).toEpochMilliseconds()
            else
                null
            channelId = mChannelId ?: mLiveSchedule?.stationId
            ageRestriction =
                if (mLiveSchedule?.entitlements?.contains("sb") == true || mLiveSchedule?.entitlements?.contains(
                        "nb"
                    ) == true
                ) {
                    false
                } else if (mChannelId != null) {
                    PlayBackRestrictions(mLiveSchedule?.entitlements ?: emptyList()).enableRecording()
                } else {
                    false
                }
        }
        // The quality levels of the first purchase action of the first VOD take priority.
        val rowQuality =
            playInfo?.vods?.firstOrNull()?.purchaseActions?.firstOrNull()?.qualityLevels
        // Fallbacks: the HD/SD tags of the first schedule carrying either, then the quality of the
        // cached channel whose decoded external id equals channelId. Tags lose "Reach", are
        // uppercased and deduplicated, so ["HDReach", "hd"] becomes ["HD"].
        val quality = rowQuality ?: run {
            val playSchedule = playInfo?.schedules?.find { it.tags?.contains("HD") == true || it.tags?.contains("SD") == true }?.tags
            playSchedule?.filter { it.contains("HD") || it.contains("SD") }
                ?: voChannelList?.response?.firstOrNull { it.externalChannelId.fromCombinedId() == channelId }?.quality
        }?.map { tag -> tag.replace("Reach", "").uppercase() }?.distinct()
        // Lookup is keyed by program id, channel and start milliseconds as a string, with empty
        // strings for missing values.
        val subscriptionGroup = recordingList?.getSubscriptionItem(
            id.orEmpty(),
            mChannelId.orEmpty(),
            contentStartDate?.toString().orEmpty()
        )
        // Only the first item supplies the subscription id and status.
        val subscriptionItem = subscriptionGroup?.subscriptionItems?.firstOrNull()
        val ratingList = LocalStorageManager().getRatingList()
        // With no stored rating list, no rating is matched.
        val pr: VOParentalRating? = ratingList?.let { Json.decodeFromString<VOParentalRating>(it) }
        var ratingLevel: Int? = null
        var parentalRating: String? = null
        // Every rating is checked, so a later match overwrites an earlier one. A rating in the
        // stored system whose value is not in the list resets both values to null.
        ratings?.forEach { currentRating ->
            if (pr != null && currentRating.systemFieldName == pr.ratingSystem) {
                val matched = pr.ratingList?.find { parentalRating -> parentalRating.prName == currentRating.ratingValue }
                ratingLevel = matched?.prLevel?.toInt()
                parentalRating = matched?.prName
            }
        }
        // True when any VOD's catalog tags include "Trailer"; a fixed attachment is then appended
        // to the images.
        val extendedProgram = playInfo?.vods?.any { it.catalogInfo?.tags?.contains("Trailer") == true } ?: false
        // Rating values from all content ratings are flattened into one list, which is empty when
        // there are none.
        val tagRatings = contentRatings?.flatMap {
            it.ratingValues ?: emptyList()
        } ?: emptyList()
        if (extendedProgram) {
            contentImages.add(VOAttachment("ASSET_T", "true", "ASSET_T", "size"))
        }
        // Restrictions come from the first VOD's catalog entitlements and drive pbrs, isLocked,
        // isDownloadable and the catch-up check.
        val pbr = PlayBackRestrictions(playInfo?.vods?.firstOrNull()?.catalogInfo?.entitlements ?: emptyList())
        val servicePlans =
            playInfo?.vods?.getOrNull(0)?.purchaseActions?.map { it.toServicePlanDomain() }
        // Plans come from the channel action keyed by chNumber only when it is not purchased; a
        // null isPurchased counts as not purchased.
        val channelServicePlans = playInfo?.channelActions?.get(chNumber)?.let {
            if (it.isPurchased != true)
                it.purchaseActions?.map { action -> action.toServicePlanDomain() }
            else
                null
        } ?: mutableListOf()
        // VOD plans come first, then channel plans.
        val allServicePlans =
            servicePlans.orEmpty().plus(channelServicePlans)
        // The first VOD's first play action gives the expiry, which is passed through
        // Controller.getExpiryDate with "VOD" and converted with toLong when the asset is built.
        var expiryDate = playInfo?.vods?.firstOrNull()?.playActions?.firstOrNull()?.expirationUTC
        if (expiryDate != null) {
            expiryDate =
                Controller.getExpiryDate(expiryDate, "VOD")
        }
        val extraFields = getExtrafields(playInfo)
        // Matched by the resolved start time, so a start that came from a live schedule can still
        // find a catch-up entry; a null startTime matches nothing.
        val mCatchUpSchedule = playInfo?.catchupSchedules?.find {
            Instant.parse(
                it.startUtc.orEmpty()
            ).toEpochMilliseconds() == startTime
        }
        // The catch-up window bounds are passed as null when no catch-up schedule matched.
        val isCatchUpEnabled = pbr.isCatchUpEnabled(
            mCatchUpSchedule?.catchupStartUtc,
            mCatchUpSchedule?.catchupEndUtc
        )
        return VOVideoAsset(
            assetClass = "VideoAsset",
            contentId = id,
            id = id,
            name = title,
            title = title,
            contentImages = contentImages,
            assetType = releaseYear,
            stationId = if (isFromSearch == true) {
                // In search, the station is the combined id of the chosen channel and its number,
                // with -1 when the number is unknown.
                mChannelId?.toCombinedId(
                    mChannelNumber ?: -1
                )
            } else {
                // Outside search, the first schedule's station is used, whatever channel was
                // resolved above.
                playInfo?.schedules?.firstOrNull()
                    ?.stationId
            },
            number = mChannelNumber,
            description = description,
            synopsis = description,
            tvShowReference = tvShowReference,
            duration = playInfo?.vods?.firstOrNull()?.catalogInfo?.runtimeSeconds?.let { it.toInt() * 1000 },
            genre = genreList,
            cast = this.roles?.map {
                it.toContributorsDomain()
            },
            quality = quality,
            absoluteStartUtc = startTime,
            absoluteEndUtc = endTime,
            dvrSubscriptionId = subscriptionItem?.id,
            dvrSubscriptionItemsId = subscriptionGroup?.id ?: subscriptionItem?.subscriptionId,
            dvrContentSubscriptionStatus = subscriptionItem?.let {
                // Known recording states pass through unchanged; any other state, including null,
                // maps to the fixed fallback string.
                if (it.itemState in listOf(
                        "Recorded",
                        "Scheduled",
                        "Recording"
                    )
                ) {
                    it.itemState
                } else "Failured"
            },
            isSeriesRecording = subscriptionGroup?.definition == "Series" || subscriptionGroup?.definition == "GenericProgram",
            ageRestriction = ageRestriction,
            pbrs = pbr.getPBRs(),
            isGhostChannel = mIsGhostChannel,
            expiryDate = expiryDate?.toLong(),
            tvAgeRating = ratingLevel,
            tvAgeRatingLabel = parentalRating,
            winkLevelRating = tagRatings,
            isLocked = pbr.isPlayable(),
            servicePlans = allServicePlans,
            isDownloadable = pbr.isDownloadable(playInfo?.vods?.getOrNull(0)?.playActions?.getOrNull(0)?.videoProfile?.id),
            isCatchUpEnabled = isCatchUpEnabled,
            extraFields = extraFields
        )
    }

    // Returns four deeplink fields, one each for the ANDROID_, TV_, IOS_ and WEB_ prefixes (e.g.
    // "ANDROID_DEEPLINK_URL"), all carrying the same URI after addCustomParameters. It returns
    // null when no play action has playback origin "EXTERNAL" or when that action has no URI.
    private fun getExtrafields(playInfo: MKProgramPlayOptions?): List<VOExtrafield>? {
        val isPlaybackOriginExternal = playInfo?.vods.orEmpty().firstOrNull { video ->
            video.playActions.orEmpty().any { it.videoProfile?.playbackOrigin == "EXTERNAL" }
        } != null
        var extraFields: List<VOExtrafield>? = null
        // The URI comes from the first VOD that has an external play action, taken from its first
        // such action.
        val nativeUrl = playInfo?.vods?.find { video ->
            video.playActions.orEmpty().any { it.videoProfile?.playbackOrigin == "EXTERNAL" }
        }?.playActions?.find { it.videoProfile?.playbackOrigin == "EXTERNAL" }?.videoProfile?.playbackURI
        val fields = listOf("ANDROID_", "TV_", "IOS_", "WEB_")
        if (isPlaybackOriginExternal && nativeUrl != null) {
            extraFields = fields.map {
                VOExtrafield(
                    name = "${it}DEEPLINK_URL",
                    value = nativeUrl.addCustomParameters(),
                    "Extrafield"
                )
            }
        }
        return extraFields
    }

    fun toLiveDomain(
        playInfo: MKProgramPlayOptions? = null,
        recordingList: MKDvrSubsGroupsResponse? = null,
        channelId: String,
        contentStartDate: Long
    ): VOExtendedProgram {
        val title = if (seriesId.isNullOrEmpty()) {
            name
        } else {
            episodeName ?: name
        }
        // Both the start time and the station must match; neither condition is optional here.
        val mSchedule = playInfo?.catchupSchedules?.find {
            (Instant.parse(
                it.startUtc.orEmpty()
            ).toEpochMilliseconds() == contentStartDate &&
                    it.stationId == channelId)
        }
        var startTime = if (mSchedule != null && mSchedule.startUtc != null)
            Instant.parse(
                mSchedule.startUtc
            ).toEpochMilliseconds()
        else
            null
        var endTime = if (mSchedule != null && mSchedule.endUtc != null)
            Instant.parse(
                mSchedule.endUtc
            ).toEpochMilliseconds()
        else
            null
        // Entitlements "sb" or "nb" force false. Otherwise eligibility is computed only when DVR
        // is enabled globally.
        var ageRestriction: Boolean =
            if (mSchedule?.entitlements?.contains("sb") == true || mSchedule?.entitlements?.contains(
                    "nb"
                ) == true
            ) {
                false
            } else if (Controller.dvrEnabled) {
                PlayBackRestrictions(mSchedule?.entitlements ?: emptyList()).enableRecording()
            } else {
                false
            }
        // Kept for the pbrs field and replaced by the live schedule's entitlements when the
        // fallback runs.
        var scheduleEntitlements = mSchedule?.entitlements
        // Without a matching catch-up schedule, fall back to the live schedules
        if (mSchedule == null) {
            val mLiveSchedule = playInfo?.schedules?.find {
                (Instant.parse(
                    it.startUtc.orEmpty()
                ).toEpochMilliseconds() == contentStartDate &&
                        it.stationId == channelId)
            }
            startTime = if (mLiveSchedule != null && mLiveSchedule.startUtc != null)
                Instant.parse(
                    mLiveSchedule.startUtc
                ).toEpochMilliseconds()
            else
                null
            endTime = if (mLiveSchedule != null && mLiveSchedule.endUtc != null)
                Instant.parse(
                    mLiveSchedule.endUtc
                ).toEpochMilliseconds()
            else
                null
            ageRestriction =
                if (mLiveSchedule?.entitlements?.contains("sb") == true || mLiveSchedule?.entitlements?.contains(
                        "nb"
                    ) == true
                ) {
                    false
                } else if (Controller.dvrEnabled) {
                    PlayBackRestrictions(mLiveSchedule?.entitlements ?: emptyList()).enableRecording()
                } else {
                    false
                }
            scheduleEntitlements = mLiveSchedule?.entitlements
        }
        // Here the channel cache is used only to find quality.
        val channelsCache = CacheStorage.getOrNull("channels_cache")
        val voChannelList = if (channelsCache.isNullOrEmpty())
            null
        else
            Json.decodeFromString<VOChannelList>(channelsCache)
        val pbr = PlayBackRestrictions(playInfo?.vods?.firstOrNull()?.catalogInfo?.entitlements ?: emptyList())
        val quality = voChannelList?.response?.firstOrNull {
            it.externalChannelId.fromCombinedId() == channelId
        }?.quality?.map { tag -> tag.replace("Reach", "").uppercase() }?.distinct()
        val subscriptionGroup = recordingList?.getSubscriptionItem(
            id.orEmpty(),
            channelId,
            contentStartDate.toString()
        )
        val subscriptionItem = subscriptionGroup?.subscriptionItems?.firstOrNull()

        val pr: VOParentalRating? =
            LocalStorageManager().getRatingList()?.let { Json.decodeFromString<VOParentalRating>(it) }
        var ratingLevel: Int? = null
        var parentalRating: String? = null
        ratings.orEmpty().forEach { currentRating ->
            if (pr != null && currentRating.systemFieldName == pr.ratingSystem) {
                val matched =
                    pr.ratingList?.find { parentalRating -> parentalRating.prName == currentRating.ratingValue }
                ratingLevel = matched?.prLevel?.toInt()
                parentalRating = matched?.prName
            }
        }
        // isDownloadable and isLocked use the VOD catalog restrictions, while pbrs uses the
        // schedule's entitlements.
        return VOExtendedProgram(
            id = this.id,
            title = title,
            description = this.description,
            startUtc = startTime,
            endUtc = endTime,
            episodeType = showType,
            synopsis = this.description,
            images = this.images?.map { it.toDomain() },
            genre = this.genres?.map { it.toDomain() },
            name = title,
            releaseYear = this.releaseYear,
            quality = quality,
            dvrSubscriptionId = subscriptionItem?.id,
            dvrSubscriptionItemsId = subscriptionGroup?.id ?: subscriptionItem?.subscriptionId,
            dvrContentSubscriptionStatus = subscriptionItem?.let {
                if (it.itemState in listOf(
                        "Recorded",
                        "Scheduled",
                        "Recording"
                    )
                ) {
                    it.itemState
                } else "Failured"
            },
            isSeriesRecording = subscriptionGroup?.definition == "Series" || subscriptionGroup?.definition == "GenericProgram",
            tvAgeRating = ratingLevel,
            tvAgeRatingLabel = parentalRating,
            isDownloadable = pbr.isDownloadable(),
            isLocked = pbr.isPlayable(),
            ageRestriction = ageRestriction,
            pbrs = PlayBackRestrictions(scheduleEntitlements ?: emptyList()).getPBRs()
        )
    }

    // Returns an empty list when roles are absent.
    fun toCastDomain(): List<VOCast> {
        return this.roles?.map { it.toCastDomain() } ?: emptyList()
    }

    // Builds a recommendation item with the same rating and title rules. Images are chosen by
    // itemType, cast is always empty, and episodeId is the series id.
    fun toSimilarItemsDomain(): VOVideoRecommendation {
        val ratingList = LocalStorageManager().getRatingList()
        val pr: VOParentalRating? = ratingList?.let { Json.decodeFromString<VOParentalRating>(it) }
        var ratingLevel: Int? = null
        var parentalRating: String? = null
        ratings?.forEach { currentRating ->
            if (pr != null && currentRating.systemFieldName == pr.ratingSystem) {
                // When a rating value is not found, both values become null even if an earlier
                // rating matched.
                val matched = pr.ratingList?.find { parentalRating -> parentalRating.prName == currentRating.ratingValue }
                ratingLevel = matched?.prLevel?.toInt()
                parentalRating = matched?.prName
            }
        }
        val title = if (seriesId.isNullOrEmpty()) {
            name
        } else {
            episodeName ?: name
        }
        val genreList = this.genres?.map { it.toDomain() }
        // The episode name is included whenever seriesId is non-null, even when it is empty,
        // whereas the title rule treats an empty seriesId as no series.
        return VOVideoRecommendation(
            assetId = id, contentId = id, title = title, images = Image.toDomain(
                itemType,
                images,
                imageBucketId,
                id,
                supportedImages,
                genreList,
                showType
            ), tvAgeRating = ratingLevel, tvAgelabel = parentalRating, genre = genreList, cast = emptyList(), type = showType, seasonNumber = seasonNumber, episodeName = seriesId?.let { episodeName }, episodeId = seriesId,
        )
    }
}
