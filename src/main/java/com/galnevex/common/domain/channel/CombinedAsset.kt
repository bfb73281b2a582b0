/*
 * Presents one item through the IAsset contract by routing each member to a VOD asset, a live
 * asset, or both. Getters read the VOD side first and fall back to the live side when the value is
 * empty or null. Members that exist on only one side read from that side alone: program, schedule,
 * dial and playback type come from live, while ratings, season and promotion data come from VOD.
 * Mutators that the class holds in common write the same value into both wrapped objects. The data
 * class equality, hashing and copy only cover id, vodAsset and liveAsset. A copy shares the same
 * two asset instances, so a setter called on the copy also changes the original.
 */
package com.galnevex.common.domain.channel

import com.galnevex.common.domain.AbstractItem
import com.galnevex.common.domain.extensions.ifNullOrEmpty
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.media.InfoPageButtonType
import com.galnevex.common.domain.media.PlayerMediaType
import com.galnevex.common.domain.reminder.ReminderElement
import java.io.Serializable

/**
 * Asset backed by both a VOD and a live asset. Values are taken from the VOD asset and fall back
 * to the live asset when they are empty; setters update both.
 */
data class CombinedAsset(
    override var id: String? = "",
    var vodAsset: AssetVod = AssetVod(),
    var liveAsset: AssetLive = AssetLive()
) : AbstractItem(), IAsset, Serializable {
    /**
     * The getter prefers the VOD id and uses the live id only when the VOD id is the empty string.
     * The setter assigns the inherited id field and leaves both wrapped assets unchanged.
     */
    override fun getIdAsset(): String = vodAsset.idAsset.ifEmpty { liveAsset.idAsset }
    override fun setIdAsset(value: String) {
        id = value
    }

    /**
     * Kotlin's String.ifEmpty only replaces a zero-length string. A VOD title of " " is therefore
     * returned as is, while "" yields the live title, such as "News".
     */
    override fun getTitleAsset(): String = vodAsset.titleAsset.ifEmpty { liveAsset.titleAsset }

    override fun getSynopsisAsset(): String? = vodAsset.synopsisAsset.orEmpty().ifEmpty { liveAsset.synopsisAsset }

    override fun getImages(): ImageResources = vodAsset.images
    override fun setImages(value: ImageResources) {
        // Both sides receive the same image set, so whichever side a later read uses returns
        // the assigned value.
        vodAsset.images = value
        liveAsset.images = value
    }

    override fun getCast(): String = vodAsset.cast.orEmpty().ifEmpty { liveAsset.cast }

    override fun getCreators(): String = vodAsset.creators.orEmpty().ifEmpty { liveAsset.creators }

    override fun getUri(): String = vodAsset.uri.ifEmpty { liveAsset.uri }
    override fun setUri(value: String) {
        vodAsset.uri = value
        liveAsset.uri = value
    }
    override fun getStartTime(): String = vodAsset.startTime.ifEmpty { liveAsset.startTime }
    override fun getEndTime(): String = vodAsset.endTime.ifEmpty { liveAsset.endTime }
    /**
     * Status has no live fallback. It always reflects the VOD asset, even when that asset is the
     * default instance.
     */
    override fun getStatus(): AssetStatus = vodAsset.status
    override fun getTrailerId(): String = vodAsset.trailerId.ifEmpty { liveAsset.trailerId }

    override fun getPreviewId(): String = vodAsset.previewId.ifEmpty { liveAsset.previewId }

    /**
     * The current event is taken only from the live asset, because only the live side supplies it
     * here.
     */
    override fun getCurrentEvent(): Program? = liveAsset.currentEvent

    override fun getPrname(): String? = vodAsset.prname.ifNullOrEmpty(liveAsset.prname)
    /**
     * The level is read from the VOD side alone, while setLevel below writes it to both sides.
     */
    override fun getPrlevel(): Int = vodAsset.prlevel

    override fun setLevel(value: Int) {
        vodAsset.setLevel(value)
        liveAsset.setLevel(value)
    }

    override fun getOriginAsset(): String? = vodAsset.originAsset.orEmpty().ifEmpty { liveAsset.originAsset }
    /**
     * The program property belongs entirely to the live asset. Setting it does not touch the VOD
     * asset.
     */
    override fun getProgram(): Program? = liveAsset.program
    override fun setProgram(value: Program?) {
        liveAsset.program = value
    }
    override fun getIsProgram(): Boolean? = liveAsset.isProgram

    override fun getOriginTypeAsset(): String? = vodAsset.originTypeAsset.orEmpty().ifEmpty { liveAsset.originTypeAsset }

    override fun getExtraInfo(): String = vodAsset.extraInfo.ifEmpty { liveAsset.extraInfo }

    override fun getType(): String = vodAsset.type.orEmpty().ifEmpty { liveAsset.type }
    override fun setType(value: String) {
        vodAsset.setType(value)
        liveAsset.type = value
    }
    override fun getSubType(): String? = vodAsset.subType.ifNullOrEmpty(liveAsset.subType)

    override fun getSerieIDAsset(): String = vodAsset.serieIDAsset.ifNullOrEmpty(liveAsset.serieIDAsset)

    /**
     * Start and end dates come only from VOD, and a null value is returned as null rather than
     * replaced.
     */
    override fun getStartDate(): Long? = vodAsset.startDate

    override fun getEndDate(): Long? = vodAsset.endDate

    override fun getFormattedStartAndEnd(): String = vodAsset.formattedStartAndEnd.ifEmpty { liveAsset.formattedStartAndEnd }

    /**
     * Progress is computed only by the live asset.
     */
    override fun getProgressPercentage(): Int = liveAsset.progressPercentage

    override fun getNameEpisodeAsset(): String = vodAsset.nameEpisodeAsset.ifEmpty { liveAsset.nameEpisodeAsset }

    override fun getDrmToken(): String = vodAsset.drmToken.ifEmpty { liveAsset.drmToken }
    override fun setDrmToken(value: String) {
        vodAsset.drmToken = value
        liveAsset.drmToken = value
    }

    /**
     * A non-empty VOD start-over URL takes precedence over the live one.
     */
    override fun startOverUrl() = vodAsset.startOverUrl().ifEmpty { liveAsset.startOverUrl() }

    /**
     * Only the live asset receives the new URL. startOverUrl still returns the VOD value whenever
     * that value is non-empty.
     */
    override fun setNewStartOverUrl(newstartOverUrl: String) = liveAsset.setNewStartOverUrl(newstartOverUrl)

    override fun startOverTime() = liveAsset.startOverTime()

    override fun getBookmarkPosition(): String? = vodAsset.bookmarkPosition.ifNullOrEmpty(liveAsset.bookmarkPosition)
    override fun setBookmarkPosition(value: String) {
        vodAsset.setBookmarkPosition(value)
        liveAsset.bookmarkPosition = value
    }

    override fun getBookmarkId(): String = vodAsset.bookmarkId.ifNullOrEmpty(liveAsset.bookmarkId)

    /**
     * The guard time is read from VOD, while its UI position below is pushed to both assets.
     */
    override fun getGuardTime() = vodAsset.getGuardTime()

    override fun setGuardTimeUIPosition(seconds: Int) {
        vodAsset.setGuardTimeUIPosition(seconds)
        liveAsset.setGuardTimeUIPosition(seconds)
    }

    override fun getDisplayNumber(): Int = liveAsset.getDisplayNumber()

    override fun defaultStartOverUrl() = liveAsset.defaultStartOverUrl()

    override fun getInfoPageButtonType(): InfoPageButtonType = vodAsset.infoPageButtonType
    override fun setInfoPageButtonType(value: InfoPageButtonType) {
        vodAsset.infoPageButtonType = value
        liveAsset.infoPageButtonType = value
    }
    override fun getPlayerMediaType(): PlayerMediaType = liveAsset.playerMediaType
    override fun getDial(): Int = liveAsset.dial

    override fun getIsPayPerView(): Boolean = liveAsset.getIsPayPerView()
    override fun getCategory(): String = liveAsset.category

    override fun getAssetExternalId(): String? = vodAsset.assetExternalId.orEmpty().ifEmpty { liveAsset.assetExternalId }
    override fun setAssetExternalId(value: String) {
        vodAsset.assetExternalId = value
        liveAsset.assetExternalId = value
    }

    override fun getMulticastUdp(): String = liveAsset.multicastUdp

    /**
     * The getter applies ifEmpty to the VOD rating. A null assignment is dropped, and any non-null
     * value is copied into both assets.
     */
    override fun getReviewerRating(): String? = vodAsset.reviewerRating.orEmpty().ifEmpty { liveAsset.reviewerRating }
    override fun setReviewerRating(value: String?) {
        value?.let {
            vodAsset.reviewerRating = it
            liveAsset.reviewerRating = it
        }
    }

    override fun getContributorsList(): String = vodAsset.contributorsList.ifEmpty { liveAsset.contributorsList }

    /**
     * For lists, ifEmpty falls back only when the VOD list has zero elements, not when it merely
     * holds blank strings.
     */
    override fun getDirectorsList(): List<String> = vodAsset.directorsList.ifEmpty { liveAsset.directorsList }

    override fun getActorsList(): List<String> = vodAsset.actorsList.ifEmpty { liveAsset.actorsList }

    override fun getYear() = vodAsset.getYear()

    override fun getCountries() = vodAsset.getCountries().ifEmpty { liveAsset.getCountries() }

    /**
     * The genre is written only to the VOD asset. getGenres returns that list unless it is empty.
     */
    override fun setGenre(genre: String) {
        vodAsset.setGenre(genre)
    }

    override fun getGenres(): List<String> = vodAsset.getGenres().ifEmpty { liveAsset.getGenres() }

    override fun getDuration(): String = vodAsset.duration.ifEmpty { liveAsset.duration }

    override fun getSubtitles(): List<String> = vodAsset.subtitles.ifEmpty { liveAsset.subtitles }

    override fun getLanguages(): List<String> = vodAsset.languages.ifEmpty { liveAsset.languages }

    override fun getVodType(): VodType? = vodAsset.vodType

    override fun getIsAdult(): Boolean = vodAsset.getIsAdult()

    override fun getPageID() = vodAsset.getPageID().ifNullOrEmpty(liveAsset.getPageID())

    /**
     * The elvis operator switches to the live price only when the VOD price is null. A zero or
     * empty VOD price is kept.
     */
    override fun getPrice() = vodAsset.getPrice() ?: liveAsset.getPrice()

    override fun getRowName() = vodAsset.getRowName().ifNullOrEmpty(liveAsset.getRowName())

    override fun getBoxBadgeTags() = vodAsset.getBoxBadgeTags().orEmpty().ifEmpty { liveAsset.getBoxBadgeTags() }

    /**
     * Intro, credits, promotion and ads values are taken only from the VOD side.
     */
    override fun getIntroPosition(): Pair<String, String>? = vodAsset.introPosition

    override fun getCreditsPosition(): String? = vodAsset.creditsPosition

    override fun getPromotionTypeValue(): String? = vodAsset.promotionTypeValue

    override fun getPromotionLinkValue(): String? = vodAsset.promotionLinkValue

    override fun getAdsValue() = vodAsset.adsValue

    override fun getVODDefinition(): String? = vodAsset.getVODDefinition()

    override fun getSeasonIDAsset(): String? = vodAsset.seasonIDAsset

    override fun getSeasonCount() = vodAsset.getSeasonCount()

    override fun getHasTrailer(): Boolean? = vodAsset.hasTrailer

    /**
     * The search entity type is the VOD value unless it is empty, in which case the live value is
     * used.
     */
    override fun getSearchEntityType() =
        vodAsset.getSearchEntityType().orEmpty().ifEmpty { liveAsset.getSearchEntityType() }

    override fun getIdSerie() = vodAsset.getIdSerie()

    override fun getHasPreview() = vodAsset.getHasPreview()

    override fun getAssetTicketStatus(): String =
        vodAsset.getAssetTicketStatus().ifNullOrEmpty(liveAsset.getAssetTicketStatus())

    override fun getMediaUid(): String = vodAsset.mediaUid.orEmpty().ifEmpty { liveAsset.mediaUid }
    override fun setMediaUid(value: String) {
        vodAsset.setMediaUid(value)
        liveAsset.mediaUid = value
    }

    override fun getVideoId(): String = vodAsset.videoId.ifEmpty { liveAsset.videoId }
    override fun setVideoId(value: String) {
        vodAsset.videoId = value
        liveAsset.videoId = value
    }

    override fun getSelectedFilter(): String = vodAsset.selectedFilter.ifEmpty { liveAsset.selectedFilter }
    override fun setSelectedFilter(value: String) {
        vodAsset.selectedFilter = value
        liveAsset.selectedFilter = value
    }

    /**
     * Episode selection is not tracked. This method always answers false, and setSelectedEpisode
     * stores nothing.
     */
    override fun isEpisodeSelected(): Boolean {
        return false
    }

    override fun setSelectedEpisode(selected: Boolean) {
        // do nothing
    }

    override fun getRecordingStatus(): String = vodAsset.recordingStatus.ifEmpty { liveAsset.recordingStatus }
    override fun setRecordingStatus(value: String) {
        vodAsset.recordingStatus = value
        liveAsset.recordingStatus = value
    }
    override fun getRecordingId(): String = vodAsset.recordingId.ifEmpty { liveAsset.recordingId }
    override fun setRecordingId(value: String) {
        vodAsset.recordingId = value
        liveAsset.recordingId = value
    }
    override fun getRecordingItemId(): String = vodAsset.recordingItemId.ifEmpty { liveAsset.recordingItemId }
    override fun setRecordingItemId(value: String) {
        vodAsset.recordingItemId = value
        liveAsset.recordingItemId = value
    }

    override fun getSeriesId(): String = vodAsset.seriesId.orEmpty().ifEmpty { liveAsset.seriesId }

    override fun getPBRestrictions() = vodAsset.getPBRestrictions().ifEmpty { liveAsset.getPBRestrictions() }

    /**
     * Assignments to purchaseOptions are discarded. Reads still combine the VOD and live lists
     * with the empty-list fallback.
     */
    override fun getPurchaseOptions(): List<PurchaseOptions> = vodAsset.purchaseOptions.orEmpty().ifEmpty { liveAsset.purchaseOptions }
    override fun setPurchaseOptions(purchaseOptions: MutableList<PurchaseOptions>) {}

    /**
     * The expiration and scheduled dates map to the VOD asset's expirationDate and scheduledDate
     * under the IAsset names.
     */
    override fun getAssetExpirationDate(): Long? = vodAsset.expirationDate

    override fun getAssetScheduledDate(): String? = vodAsset.scheduledDate

    /**
     * Service grouping is read and written only through the live asset's accessor methods. A null
     * value is passed straight through.
     */
    override fun getServiceGrouping(): Int? = liveAsset.getServiceGroupingAsset()
    override fun setServiceGrouping(value: Int?) {
        liveAsset.setServiceGroupingAsset(value)
    }

    override fun getAssetRatings(): List<RatingValues> = vodAsset.assetRatings.orEmpty().ifEmpty { liveAsset.assetRatings }

    /**
     * The qualities list comes only from VOD, with no fallback when it is empty.
     */
    override fun getAssetQualitiesList(): List<String>? = vodAsset.assetQualitiesList

    /**
     * This constructor creates an instance with an empty id. The id getter still reports the
     * wrapped assets' ids.
     */
    constructor(
        vodAsset: AssetVod,
        liveAsset: AssetLive
    ) : this("", vodAsset, liveAsset)

    /**
     * The live-info, season-episode and program conversions delegate to the VOD asset. toProgram
     * forwards all five identifiers unchanged.
     */
    fun toLiveInfo(): LiveInfo = vodAsset.toLiveInfo()
    fun getCurrentSeasonEpisode() = vodAsset.getCurrentSeasonEpisode()
    fun toProgram(
        seriesId: String,
        recordingSeriesId: String,
        recordingSeriesStatus: String,
        channelNumber: String,
        channelId: String
    ) = vodAsset.toProgram(seriesId, recordingSeriesId, recordingSeriesStatus, channelNumber, channelId)

    /**
     * Reminders are built only from the live asset, which holds the broadcast program data.
     */
    fun toReminderElement(): ReminderElement = liveAsset.toReminderElement()
}
