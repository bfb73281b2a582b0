/*
 * AssetVod holds one on-demand catalogue item and answers the IAsset contract for it, so screens
 * and the player can treat it like any other asset. Many getters pass through to the shared
 * vodInfo object, so replacing vodInfo changes synopsis, cast, year, season, series id and
 * qualities together. Other getters read private constructor fields that are reachable only
 * through their overrides. Members that only make sense for live channels or start-over return
 * fixed empty values, and calls to their setters have no effect. The class can also turn itself
 * into a LiveInfo or a Program for schedule and recording screens.
 */
package com.galnevex.common.domain.channel

import com.galnevex.common.domain.AbstractItem
import com.galnevex.common.domain.TextTransform
import com.galnevex.common.domain.dvr.DvrProgram
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.media.InfoPageButtonType
import com.galnevex.common.domain.media.PlayerMediaType
import java.io.Serializable

/**
 * Data class for Content VOD
 */
data class AssetVod(
    var title: String,
    var url: String,
    private var trailerId: String,
    private var previewId: String,
    override var id: String?,
    var prLevel: Int,
    var assetStatus: AssetStatus,
    var typeAsset: String = "VOD",
    var subtype: String? = "",
    var imageResources: ImageResources,
    var vodInfo: VodInfo = VodInfo(),
    var token: String? = "",
    var originalId: String? = "",
    var positionBookmark: String? = "",
    var prName: String? = "",
    var isnPvr: Boolean = false,

    var guardTimeUI: Int = 0,
    var episodeNumber: Int = -1,

    var episodeTitle: String? = "",
    var productSuscriptions: List<String>? = listOf(),
    private var infoPageButtonType: InfoPageButtonType = InfoPageButtonType.WATCH_NOW,

    private var assetExternalId: String = "",
    private var reviewerRating: String = "",
    var contributors: String = "",
    var directors: List<String> = listOf(),
    var actors: List<String> = listOf(),
    private var countries: List<String> = listOf(),
    private var subtitles: List<String> = listOf(),
    private var languages: List<String> = listOf(),
    private var isAdult: Boolean = false,
    private var pageID: String? = null,

    private val packagePrice: Double? = null,
    var packageRowName: String? = null,
    var boxBadgeTagsList: List<String> = listOf(),
    var promotionType: String = "",
    var promotionLink: String = "",
    var externalId: String? = null,
    var ads: List<Advertisement> = listOf(),

    var entityType: String = "",
    var ticketStatus: String? = null,

    private var mediaUid: String = "",
    private var selectedFilter: String = "",
    private var videoId: String = "",
    private var startTime: Long = 0,
    private var endTime: Long = 0,
    private var recordingStatus: String = "",
    private var recordingId: String = "",
    private var recordingItemId: String = "",
    var selectedAsset: AssetLive? = null,
    var selectedProgram: Program? = null,
    var recordingProgram: DvrProgram? = null,
    var isGhostChannel: Boolean? = false,
    var restrictions: List<String> = listOf(),
    var serviceCollectionId: String? = null,
    var providerId: String? = null,
    val hasSubcategories: Boolean? = null,
    val filterId: String? = null,
    var isLiveVod: Boolean? = false,
    var isPlayable: Boolean? = false,
    val liveChannelId: String? = null,
    val expirationDate: Long? = null,
    var scheduledDate: String? = null,
    val ratings: List<RatingValues>? = null,
    var playId: String? = "",
    private var purchaseOptions: List<PurchaseOptions> = listOf(),
    private var selectedEpisode: Boolean = false,
    private var deeplinkUrl: String? = null

) : AbstractItem(),
    IAsset,
    Serializable {
    // The series page's record action, which its recording updates name.
    var action: String? = null
    // Fields declared in the class body are outside the primary constructor, so the generated
    // equals, hashCode, toString, copy and componentN functions ignore them, and copy() does not
    // carry them over.
    var championshipName: String? = null
    var assetType: String? = null


    // The fourteen arguments are matched by position: title, url, trailerId, previewId and id
    // become "", prLevel -1, status GUEST, type "VOD", subtype "", fresh image and info objects,
    // token, originalId and positionBookmark "". All other fields take their declared defaults.
    // Many neighbours are Strings, so reordering the primary constructor would shift values here
    // without a compile error.
    constructor() : this(
        "", "", "", "", "",
        -1, AssetStatus.GUEST, "VOD", "",
        ImageResources(), VodInfo(),
        "", "", ""
    )

    companion object {

        // Builds a placeholder asset whose type is "MORE" rather than "VOD". Only the given id is
        // kept; the text fields are empty and the images and info are fresh default objects.
        fun buildAddMoreItemsAsset(
            id: String,
            origin: String,
            originType: String
        ): AssetVod {

            // Named arguments keep this call correct if the primary constructor is reordered.
            // prLevel is 0 here, while the no-arg constructor uses -1.
            return AssetVod(
                title = "",
                url = "",
                trailerId = "",
                previewId = "",
                id = id,
                prLevel = 0,
                assetStatus = AssetStatus.GUEST,
                typeAsset = "MORE",
                subtype = "",
                imageResources = ImageResources(),
                vodInfo = VodInfo(
                )
            )
        }
    }

    override fun setIdAsset(id: String) {
        this.id = id
    }

    // A null id is reported as an empty string, so callers never see null.
    override fun getIdAsset(): String = this.id ?: ""

    override fun getTitleAsset(): String = this.title

    /** The season and the episode as shown, e.g. "S2" and "E5". */
    @get:JvmName("currentSeasonEpisodeValue")
    val currentSeasonEpisode: Pair<String, String>
        get() = "S${vodInfo.season}" to "E${vodInfo.episode}"

    override fun getSynopsisAsset(): String? = this.vodInfo.getSynopsis()

    override fun getNameEpisodeAsset(): String = ""

    override fun getImages(): ImageResources = this.imageResources

    override fun setImages(imageResources: ImageResources) {
        this.imageResources = imageResources
    }

    override fun getCast(): String? = this.vodInfo.getFormattedCast()

    override fun getCreators(): String? = this.vodInfo.getFormattedCreators()

    override fun getUri(): String = this.url

    override fun getMulticastUdp(): String = ""

    // Returns the raw Long as text. An asset whose times were never set reports "0" here and in
    // getEndTime.
    override fun getStartTime(): String = startTime.toString()

    override fun getEndTime(): String = this.endTime.toString()

    override fun getStatus(): AssetStatus = this.assetStatus

    override fun setUri(uri: String) {
        url = uri
    }

    // This asset has no start-over stream. Both URLs are empty, the setter below drops its
    // argument, and the start-over time is 0.
    override fun startOverUrl(): String {
        return ""
    }

    override fun defaultStartOverUrl(): String {
        return ""
    }

    override fun setNewStartOverUrl(url: String) { }

    override fun startOverTime(): Int = 0

    override fun getIntroPosition(): Pair<String, String>? = vodInfo.getIntroPosition()

    override fun getCreditsPosition(): String? = vodInfo.getCreditsPosition()

    override fun getTrailerId(): String = this.trailerId

    override fun getPreviewId(): String = this.previewId

    override fun getPrname(): String? = this.prName

    override fun getPrlevel(): Int = this.prLevel

    override fun setLevel(prLevel: Int) {
        this.prLevel = prLevel
    }

    override fun getOriginAsset(): String? = this.vodInfo.getOrigin()

    override fun getOriginTypeAsset(): String? = this.vodInfo.getOriginType()

    override fun getCategory(): String = ""

    // Joins the transformed subgenre and the year with " | ", and the result ends with a trailing
    // " | ". For a year of 2019 the text is "<subgenre> | 2019 | ".
    override fun getExtraInfo(): String =
        "${TextTransform.textTransform(vodInfo.getSubgenre())} | ${vodInfo.getYear()} | "

    override fun getCurrentEvent(): Program? = null

    override fun getType(): String? = this.typeAsset

    override fun setType(newValue: String) {
        this.typeAsset = newValue
    }

    override fun getSubType(): String? = this.subtype

    override fun getIsPayPerView(): Boolean = false

    // Returns the same field as getAssetExternalId, so setAssetExternalId also changes the series
    // id reported here.
    override fun getSerieIDAsset(): String = assetExternalId

    override fun getStartDate(): Long? = vodInfo.getEventStart()

    override fun getEndDate(): Long? = vodInfo.getEventEnd()

    // A null token is returned as "". setDrmToken stores the value as given.
    override fun getDrmToken(): String = token ?: ""

    override fun setDrmToken(token: String) {
        this.token = token
    }

    override fun getBookmarkPosition(): String? = positionBookmark

    override fun setBookmarkPosition(newValue: String) {
        positionBookmark = newValue
    }

    // The match on "DVR" is exact and case-sensitive. For a DVR item the bookmark key is the asset
    // id, or "" when the id is null. For any other type it is videoId, which stays "" until
    // setVideoId is called.
    override fun getBookmarkId(): String = if (getType() == "DVR") this.getIdAsset() else getVideoId()

    override fun getProgressPercentage(): Int = 0

    override fun getFormattedStartAndEnd(): String = ""

    override fun getGuardTime(): Int = guardTimeUI

    override fun setGuardTimeUIPosition(newValue: Int) {
        guardTimeUI = newValue
    }

    override fun setInfoPageButtonType(infoPageButtonType: InfoPageButtonType) {
        this.infoPageButtonType = infoPageButtonType
    }

    override fun getInfoPageButtonType(): InfoPageButtonType = infoPageButtonType

    override fun getPlayerMediaType() = PlayerMediaType.NONE

    override fun getDisplayNumber(): Int = 0

    override fun getDial(): Int = 0

    override fun setAssetExternalId(value: String) {
        assetExternalId = value
    }

    override fun getAssetExternalId(): String = assetExternalId

    override fun getReviewerRating(): String? = reviewerRating

    override fun setReviewerRating(string: String?) {
        // A null argument leaves the current rating unchanged. It does not clear it.
        string?.let { reviewerRating = it }
    }

    override fun getContributorsList(): String = contributors

    // The directors passed to the constructor take priority. Only when that list is empty does the
    // result come from vodInfo's creators.
    override fun getDirectorsList(): List<String> = directors.ifEmpty {
        vodInfo.getCreators()
    }

    // The same fallback applies here: an empty actors list defers to vodInfo's cast.
    override fun getActorsList(): List<String> = actors.ifEmpty {
        vodInfo.getCast()
    }

    override fun getYear(): Int = vodInfo.getYear()

    override fun getCountries(): List<String> = this.countries

    override fun setGenre(genre: String) {
        vodInfo.setGenre(genre)
    }

    // Always returns exactly two entries, genre first and subgenre second. Blank or repeated
    // values are not filtered out.
    override fun getGenres(): List<String> = listOf(vodInfo.getGenre(), vodInfo.getSubgenre())

    override fun getDuration(): String = vodInfo.getDuration().toString()

    override fun getSubtitles(): List<String> = this.subtitles

    override fun getLanguages(): List<String> = this.languages

    override fun getVodType(): VodType? = vodInfo.getVodType()

    override fun getIsAdult(): Boolean = isAdult

    override fun getPageID(): String? = pageID

    override fun getPrice(): Double? = packagePrice

    override fun getRowName(): String? = packageRowName

    override fun getBoxBadgeTags(): List<String>? = boxBadgeTagsList

    override fun getPromotionTypeValue(): String? = promotionType

    override fun getPromotionLinkValue(): String? = promotionLink

    override fun getAdsValue(): List<Advertisement>? = ads

    override fun getVODDefinition(): String? = vodInfo.getDefinition()

    override fun getSeasonIDAsset(): String? = vodInfo.getSeasonId()

    override fun getSeasonCount(): Int? = vodInfo.getSeason()

    override fun getEpisodeNumber(): Int? = episodeNumber

    override fun getHasTrailer(): Boolean? = vodInfo.getHasTrailer()

    override fun getSearchEntityType(): String? = entityType

    // Reads the same vodInfo series id as getSeriesId.
    override fun getIdSerie(): String? = vodInfo.getSeriesId()

    override fun getHasPreview(): Boolean? = vodInfo.getHasPreview()

    override fun getAssetTicketStatus(): String? = ticketStatus

    override fun getProgram(): Program? = null

    override fun getMediaUid(): String? = mediaUid

    override fun setMediaUid(id: String) {
        this.mediaUid = id
    }

    override fun getVideoId(): String  = videoId

    override fun setVideoId(id: String) {
        this.videoId = id
    }

    override fun getSelectedFilter(): String = selectedFilter

    override fun setSelectedFilter(filter: String) {
        this.selectedFilter = filter
    }

    override fun getRecordingStatus(): String =
        recordingStatus

    override fun setRecordingStatus(status: String) {
        this.recordingStatus = status
    }

    override fun setRecordingId(id: String) {
        this.recordingId = id
    }

    override fun setRecordingItemId(id: String) {
        this.recordingItemId = id
    }

    override fun getRecordingId(): String = recordingId

    override fun getRecordingItemId(): String = recordingItemId

    override fun getSeriesId(): String? =
        vodInfo.getSeriesId()

    override fun getPBRestrictions(): List<String> = restrictions

    override fun hasSubCategoriesAsset(): Boolean? = hasSubcategories

    override fun getFilterIdAsset(): String? = filterId

    override fun getAssetIsLiveVod(): Boolean? = isLiveVod

    override fun getAssetLiveVodChannelId(): String? = liveChannelId

    override fun getAssetExpirationDate(): Long? = expirationDate

    override fun getAssetScheduledDate(): String? = scheduledDate

    override fun getAssetPlayId(): String? = playId

    override fun getPurchaseOptions(): List<PurchaseOptions> = purchaseOptions

    override fun setPurchaseOptions(options: List<PurchaseOptions>) {
        purchaseOptions = options
    }

    override fun isEpisodeSelected(): Boolean {
        return selectedEpisode
    }

    override fun setSelectedEpisode(selectedEpisode: Boolean) {
        this.selectedEpisode = selectedEpisode
    }

    // A null ratings field is returned as an empty list, so this method never returns null even
    // though its type allows it.
    override fun getAssetRatings(): List<RatingValues>? {
       return ratings ?: listOf()
    }

    override fun getAssetQualitiesList(): List<String>? = this.vodInfo.getQuality()

    // Both setters are no-ops for this class, so a program or service grouping passed in is
    // discarded.
    override fun setProgram(program: Program) { }

    override fun setServiceGrouping(value: Int?) { }

    override fun getDeeplinkUrl(): String? = deeplinkUrl

    fun toLiveInfo(): LiveInfo {
        return LiveInfo(url)
    }

    // This function takes the JVM name getCurrentSeasonEpisode. That is why the
    // currentSeasonEpisode property's getter is renamed with @get:JvmName: otherwise the two
    // signatures would clash. This version reads through getSeason() and getEpisode(); with season
    // 2 and episode 5 it gives ("S2", "E5").
    fun getCurrentSeasonEpisode(): Pair<String, String> = "S" + vodInfo.getSeason() to "E" + vodInfo.getEpisode()

    // Passes, in order: the asset id ("" when null), title, synopsis, the stored start and end
    // times, liveChannelId or "" when null, and the current images.
    fun fromEpisodeToProgram(): Program {
        return Program(
            this.getIdAsset(),
            this.getTitleAsset(),
            this.getSynopsisAsset(),
            this.startTime,
            this.endTime,
            this.liveChannelId ?: "",
            this.getImages()
        )
    }

    // Builds a Program for a recording series. The caller's channel, series and recording values
    // fill the slots that fromEpisodeToProgram fills from this asset.
    fun toProgram(
        seriesId: String,
        recordingSeriesId: String,
        recordingSeriesStatus: String,
        channelNumber: String,
        channelId: String
    ): Program {
        // The first slot gets channelId, where fromEpisodeToProgram puts the asset id. Synopsis
        // and the channel-id slot are "". Images come from selectedAsset, or from a fresh
        // ImageResources when nothing is selected.
        return Program(
            channelId,
            this.title,
            "",
            this.startTime,
            this.endTime,
            "",
            selectedAsset?.getImageResources() ?: ImageResources(),
            recordingSeriesStatus,
            recordingSeriesId,
            null,
            seriesId,
            channelNumber
        )
    }
}
