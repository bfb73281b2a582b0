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
    override var idAsset: String
        get() = vodAsset.idAsset.ifEmpty { liveAsset.idAsset }
        set(value) {
            id = value
        }

    /**
     * Kotlin's String.ifEmpty only replaces a zero-length string. A VOD title of " " is therefore
     * returned as is, while "" yields the live title, such as "News".
     */
    override val titleAsset: String
        get() = vodAsset.titleAsset.ifEmpty { liveAsset.titleAsset }

    override val synopsisAsset: String
        get() = vodAsset.synopsisAsset.ifEmpty { liveAsset.synopsisAsset }

    override var images: ImageResources
        get() = vodAsset.images
        set(value) {
            // Both sides receive the same image set, so whichever side a later read uses returns
            // the assigned value.
            vodAsset.images = value
            liveAsset.images = value
        }

    override val cast: String
        get() = vodAsset.cast.ifEmpty { liveAsset.cast }

    override val creators: String get() = vodAsset.creators.ifEmpty { liveAsset.creators }

    override var uri: String
        get() = vodAsset.uri.ifEmpty { liveAsset.uri }
        set(value) {
            vodAsset.uri = value
            liveAsset.uri = value
        }
    override val startTime: String get() = vodAsset.startTime.ifEmpty { liveAsset.startTime }
    override val endTime: String get() = vodAsset.endTime.ifEmpty { liveAsset.endTime }
    /**
     * Status has no live fallback. It always reflects the VOD asset, even when that asset is the
     * default instance.
     */
    override val status: AssetStatus get() = vodAsset.status
    override val trailerId: String
        get() = vodAsset.trailerId.ifEmpty { liveAsset.trailerId }

    override val previewId: String get() = vodAsset.previewId.ifEmpty { liveAsset.previewId }

    /**
     * The current event is taken only from the live asset, because only the live side supplies it
     * here.
     */
    override val currentEvent: Program get() = liveAsset.currentEvent

    override val prname: String
        get() = vodAsset.prname.ifNullOrEmpty(liveAsset.prname)
    /**
     * The level is read from the VOD side alone, while setLevel below writes it to both sides.
     */
    override val prlevel: Int get() = vodAsset.prlevel

    override fun setLevel(value: Int) {
        vodAsset.setLevel(value)
        liveAsset.setLevel(value)
    }

    override val originAsset: String
        get() = vodAsset.originAsset.ifEmpty { liveAsset.originAsset }
    /**
     * The program property belongs entirely to the live asset. Setting it does not touch the VOD
     * asset.
     */
    override var program: Program
        get() = liveAsset.program
        set(value) {
            liveAsset.program = value
        }
    override fun getIsProgram(): Boolean? = liveAsset.isProgram

    override val originTypeAsset: String
        get() = vodAsset.originAsset.ifEmpty { liveAsset.originTypeAsset }

    override val extraInfo: String
        get() = vodAsset.extraInfo.ifEmpty { liveAsset.extraInfo }

    override var type: String
        get() = vodAsset.type.ifEmpty { liveAsset.type }
        set(value) {
            vodAsset.type = value
            liveAsset.type = value
        }
    override val subType: String
        get() = vodAsset.subType.ifNullOrEmpty(liveAsset.subType)

    override val serieIDAsset: String
        get() = vodAsset.serieIDAsset.ifNullOrEmpty(liveAsset.serieIDAsset)

    /**
     * Start and end dates come only from VOD, and a null value is returned as null rather than
     * replaced.
     */
    override val startDate: Long? get() = vodAsset.startDate

    override val endDate: Long? get() = vodAsset.endDate

    override val formattedStartAndEnd: String
        get() = vodAsset.formattedStartAndEnd.ifEmpty { liveAsset.formattedStartAndEnd }

    /**
     * Progress is computed only by the live asset.
     */
    override val progressPercentage: Int get() = liveAsset.progressPercentage

    override val nameEpisodeAsset: String
        get() = vodAsset.nameEpisodeAsset.ifEmpty { liveAsset.nameEpisodeAsset }

    override var drmToken: String
        get() = vodAsset.drmToken.ifEmpty { liveAsset.drmToken }
        set(value) {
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

    override var bookmarkPosition: String
        get() = vodAsset.bookmarkPosition.ifNullOrEmpty(liveAsset.bookmarkPosition)
        set(value) {
            vodAsset.bookmarkPosition = value
            liveAsset.bookmarkPosition = value
        }

    override val bookmarkId: String get() = vodAsset.bookmarkId.ifNullOrEmpty(liveAsset.bookmarkId)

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

    override var infoPageButtonType: InfoPageButtonType
        get() = vodAsset.infoPageButtonType
        set(value) {
            vodAsset.infoPageButtonType = value
            liveAsset.infoPageButtonType = value
        }
    override val playerMediaType: PlayerMediaType
        get() = liveAsset.playerMediaType
    override val dial: Int get() = liveAsset.dial

    override fun getIsPayPerView(): Boolean = liveAsset.getIsPayPerView()
    override val category: String
        get() = liveAsset.category

    override var assetExternalId: String
        get() = vodAsset.assetExternalId.ifEmpty { liveAsset.assetExternalId }
        set(value) {
            vodAsset.assetExternalId = value
            liveAsset.assetExternalId = value
        }

    override val multicastUdp: String
        get() = liveAsset.multicastUdp

    /**
     * The getter applies ifEmpty to the VOD rating. A null assignment is dropped, and any non-null
     * value is copied into both assets.
     */
    override var reviewerRating: String?
        get() = vodAsset.reviewerRating.ifEmpty { liveAsset.reviewerRating }
        set(value) {
            value?.let {
                vodAsset.reviewerRating = it
                liveAsset.reviewerRating = it
            }
        }

    override val contributorsList: String
        get() = vodAsset.contributorsList.ifEmpty { liveAsset.contributorsList }

    /**
     * For lists, ifEmpty falls back only when the VOD list has zero elements, not when it merely
     * holds blank strings.
     */
    override val directorsList: List<String>
        get() = vodAsset.directorsList.ifEmpty { liveAsset.directorsList }

    override val actorsList: List<String>
        get() = vodAsset.actorsList.ifEmpty { liveAsset.actorsList }

    override fun getYear() = vodAsset.getYear()

    override fun getCountries() = vodAsset.getCountries().ifEmpty { liveAsset.getCountries() }

    /**
     * The genre is written only to the VOD asset. getGenres returns that list unless it is empty.
     */
    override fun setGenre(genre: String) {
        vodAsset.setGenre(genre)
    }

    override fun getGenres(): List<String> = vodAsset.getGenres().ifEmpty { liveAsset.getGenres() }

    override val duration: String
        get() = vodAsset.duration.ifEmpty { liveAsset.duration }

    override val subtitles: List<String>
        get() = vodAsset.subtitles.ifEmpty { liveAsset.subtitles }

    override val languages: List<String>
        get() = vodAsset.languages.ifEmpty { liveAsset.languages }

    override val vodType: VodType
        get() = vodAsset.vodType

    override fun getIsAdult(): Boolean = vodAsset.getIsAdult()

    override fun getPageID() = vodAsset.getPageID().ifNullOrEmpty(liveAsset.getPageID())

    /**
     * The elvis operator switches to the live price only when the VOD price is null. A zero or
     * empty VOD price is kept.
     */
    override fun getPrice() = vodAsset.getPrice() ?: liveAsset.getPrice()

    override fun getRowName() = vodAsset.getRowName().ifNullOrEmpty(liveAsset.getRowName())

    override fun getBoxBadgeTags() = vodAsset.getBoxBadgeTags().ifEmpty { liveAsset.getBoxBadgeTags() }

    /**
     * Intro, credits, promotion and ads values are taken only from the VOD side.
     */
    override val introPosition: Pair<String, String>
        get() = vodAsset.introPosition

    override val creditsPosition: String get() = vodAsset.creditsPosition

    override val promotionTypeValue: String
        get() = vodAsset.promotionTypeValue

    override val promotionLinkValue: String
        get() = vodAsset.promotionLinkValue

    override val adsValue get() = vodAsset.adsValue

    override fun getVODDefinition(): String = vodAsset.getVODDefinition()

    override val seasonIDAsset: String
        get() = vodAsset.seasonIDAsset

    override fun getSeasonCount() = vodAsset.getSeasonCount()

    override val hasTrailer: Boolean? get() = vodAsset.hasTrailer

    /**
     * The search entity type is the VOD value unless it is empty, in which case the live value is
     * used.
     */
    override fun getSearchEntityType() =
        vodAsset.getSearchEntityType().ifEmpty { liveAsset.getSearchEntityType() }

    override fun getIdSerie() = vodAsset.getIdSerie()

    override fun getHasPreview() = vodAsset.getHasPreview()

    override fun getAssetTicketStatus(): String =
        vodAsset.getAssetTicketStatus().ifNullOrEmpty(liveAsset.getAssetTicketStatus())

    override var mediaUid: String
        get() = vodAsset.mediaUid.ifEmpty { liveAsset.mediaUid }
        set(value) {
            vodAsset.mediaUid = value
            liveAsset.mediaUid = value
        }

    override var videoId: String
        get() = vodAsset.videoId.ifEmpty { liveAsset.videoId }
        set(value) {
            vodAsset.videoId = value
            liveAsset.videoId = value
        }

    override var selectedFilter: String
        get() = vodAsset.selectedFilter.ifEmpty { liveAsset.selectedFilter }
        set(value) {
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

    override var recordingStatus: String
        get() = vodAsset.recordingStatus.ifEmpty { liveAsset.recordingStatus }
        set(value) {
            vodAsset.recordingStatus = value
            liveAsset.recordingStatus = value
        }
    override var recordingId: String
        get() = vodAsset.recordingId.ifEmpty { liveAsset.recordingId }
        set(value) {
            vodAsset.recordingId = value
            liveAsset.recordingId = value
        }
    override var recordingItemId: String
        get() = vodAsset.recordingItemId.ifEmpty { liveAsset.recordingItemId }
        set(value) {
            vodAsset.recordingItemId = value
            liveAsset.recordingItemId = value
        }

    override val seriesId: String
        get() = vodAsset.seriesId.ifEmpty { liveAsset.seriesId }

    override fun getPBRestrictions() = vodAsset.getPBRestrictions().ifEmpty { liveAsset.getPBRestrictions() }

    /**
     * Assignments to purchaseOptions are discarded. Reads still combine the VOD and live lists
     * with the empty-list fallback.
     */
    override var purchaseOptions: List<PurchaseOptions>
        get() = vodAsset.purchaseOptions.ifEmpty { liveAsset.purchaseOptions }
        set(_) {}

    /**
     * The expiration and scheduled dates map to the VOD asset's expirationDate and scheduledDate
     * under the IAsset names.
     */
    override val assetExpirationDate: Long? get() = vodAsset.expirationDate

    override val assetScheduledDate: String get() = vodAsset.scheduledDate

    /**
     * Service grouping is read and written only through the live asset's accessor methods. A null
     * value is passed straight through.
     */
    override var serviceGrouping: Int?
        get() = liveAsset.getServiceGroupingAsset()
        set(value) {
            liveAsset.setServiceGroupingAsset(value)
        }

    override val assetRatings: List<RatingValues>
        get() = vodAsset.assetRatings.ifEmpty { liveAsset.assetRatings }

    /**
     * The qualities list comes only from VOD, with no fallback when it is empty.
     */
    override val assetQualitiesList: List<String> get() = vodAsset.assetQualitiesList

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
