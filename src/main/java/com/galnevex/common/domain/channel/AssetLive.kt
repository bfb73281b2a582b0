/*
 * A live channel that answers the IAsset contract mostly from its current programme. Times,
 * episode name, synopsis, genres, languages and subtitles come from program when one is set;
 * otherwise they fall back to empty values, zero or the channel's own fields. Constructor fields
 * form the data-class part. Body fields hold UI and playback state that the generated copy() and
 * equals() ignore, so the copy helpers move them over by hand. Most setters turn null into "" or
 * an empty default.
 */
package com.galnevex.common.domain.channel

import com.galnevex.common.domain.AbstractItem
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.media.InfoPageButtonType
import com.galnevex.common.domain.media.PlayerMediaType
import com.galnevex.common.domain.player.PlayerSdkType
import com.galnevex.common.domain.reminder.ReminderElement
import java.io.Serializable

/**
 * A live channel: its stream addresses, its events and the event now on air (program).
 */
data class AssetLive(
    var title: String = "",
    var url: String = "",
    private var trailerId: String = "",
    private var previewId: String = "",
    @get:JvmName("imageResourcesValue")
    var imageResources: ImageResources = ImageResources(),
    override var id: String? = "",
    var events: List<Program> = emptyList(),
    var prLevel: Int = 0,
    var assetStatus: AssetStatus = AssetStatus.GUEST,
    var typeAsset: String = "LIVE",
    var startOverUrl: String = "",
    var catchUpUrl: String = "",
    var startOverTimeWindow: Int? = 0,
    private var playerMediaType: PlayerMediaType = PlayerMediaType.OTT,
    private var multicastUdp: String = "",
    private var dial: Int = 0,
    private var category: String = "",
    private var isPayPerView: Boolean = false,
    private var activeServices: ActiveServices = ActiveServices(),
    private var isInteractive: Boolean = false,
    private var isAdult: Boolean = false,
    var isGhostChannel: Boolean? = false,
    var serviceCollectionId: String? = null,
    var providerId: String? = null,
    var sdkPlayer: PlayerSdkType? = null,
    var isSubscribed: Boolean? = null,
    var fullName: String = "",
    var description: String = "",
    var restrictions: List<String> = emptyList(),
    var ratings: List<RatingValues>? = null,
    var ads: List<Advertisement> = emptyList(),
    private var purchaseOptions: List<PurchaseOptions> = emptyList(),
    var expirationDate: Long? = null,
    var deepLink: String? = null,
    var playId: String? = null,
    var urlTileBackground: String? = null,
    private var program: Program? = null
) : AbstractItem(), IAsset, Serializable {

    // Both this and startOverTime() read a null window as 0.
    val startOverWindow: Int get() = startOverTimeWindow ?: 0
    // Supplies year, cast and creators to the IAsset getters; it is a body property, so it takes
    // no part in equals, hashCode or the generated copy().
    var vodInfo: VodInfo = VodInfo()
    var isFavourite: Boolean = false
    // When not empty, this takes precedence over the constructor's startOverUrl in startOverUrl().
    private var newStartOverUrl: String = ""
    var eas2Level: Int? = null
    var tokenDRM: String = ""
    private var bookmarkPosition: String? = null
    private var reviewerRating: String? = null
    private var guardTimeUI: Int = 0
    private var infoPageButtonType: InfoPageButtonType? = InfoPageButtonType.WATCH_NOW
    private var selectedFilter: String = ""
    private var selectedEpisode: Boolean = false
    private var assetExternalId: String? = ""
    private var videoId: String = ""
    private var recordingStatus: String = ""
    private var recordingItemId: String = ""
    private var recordingId: String = ""
    private var mediaUid: String = ""
    // Three routes read and write this value: serviceGroupingAsset, the
    // get/setServiceGroupingAsset functions and the IAsset get/setServiceGrouping overrides. The
    // JVM names keep the property accessors apart from the explicit functions.
    private var serviceGrouping: Int? = null

    // Returns the same mutable ActiveServices object that getActiveServices() gives, so changes to
    // its flags show through both; the setter swaps in another object.
    var activeServicesList: ActiveServices
        get() = activeServices
        set(value) {
            activeServices = value
        }

    @get:JvmName("serviceGroupingAssetValue")
    @set:JvmName("serviceGroupingAssetAssign")
    var serviceGroupingAsset: Int?
        get() = serviceGrouping
        set(value) {
            serviceGrouping = value
        }

    fun getServiceGroupingAsset(): Int? = serviceGrouping

    fun setServiceGroupingAsset(value: Int?) {
        serviceGrouping = value
    }

    // A null id reads as "".
    override fun getIdAsset(): String = id ?: ""

    override fun setIdAsset(idAsset: String?) {
        id = idAsset
    }

    // Start and end are the on-air programme's; with no programme they are null here, while
    // getStartTime() and getEndTime() give "0".
    override fun getStartDate(): Long? = program?.startTime

    override fun getEndDate(): Long? = program?.endTime

    override fun getBookmarkPosition(): String? = bookmarkPosition

    override fun setBookmarkPosition(bookmarkPosition: String?) {
        this.bookmarkPosition = bookmarkPosition
    }

    override fun getTitleAsset(): String = title

    override fun getCategory(): String = category

    // The event now on air and its hours, such as "News | 10:00 - 11:00".
    override fun getExtraInfo(): String =
        program?.let { "${it.title} | ${it.formattedStartAndEnd}" } ?: ""

    override fun getType(): String = typeAsset

    override fun setType(type: String?) {
        typeAsset = type ?: ""
    }

    // Epoch values written as decimal strings; with no programme the result is "0".
    override fun getStartTime(): String = (program?.startTime ?: 0L).toString()

    override fun getEndTime(): String = (program?.endTime ?: 0L).toString()

    override fun getStatus(): AssetStatus = assetStatus

    override fun getNameEpisodeAsset(): String = program?.episodeName ?: ""

    // With no programme, or when its short description is null, the channel's own description is
    // used.
    override fun getSynopsisAsset(): String = program?.shortDescription ?: description

    // 0 when no programme is set.
    override fun getProgressPercentage(): Int = program?.progressPercentage ?: 0

    override fun getImages(): ImageResources = imageResources

    // Returns the same value as getImages(). The property's getter is renamed imageResourcesValue
    // on the JVM so that this function can exist beside it.
    fun getImageResources(): ImageResources = imageResources

    override fun setImages(images: ImageResources?) {
        // A null image set is replaced by an empty ImageResources rather than kept.
        imageResources = images ?: ImageResources()
    }

    override fun getYear(): Int = vodInfo.year

    override fun getActorsList(): List<String> = vodInfo.cast

    // The programme's duration as a string, in its own units; "0" when there is none.
    override fun getDuration(): String = (program?.duration ?: 0L).toString()

    // getContributorsList() and getCreators() both return the formatted creators.
    override fun getContributorsList(): String = vodInfo.formattedCreators

    override fun getCreators(): String = vodInfo.formattedCreators

    override fun getDirectorsList(): List<String> = vodInfo.creators

    // A live channel reports no countries.
    override fun getCountries(): List<String> = emptyList()

    override fun getSubtitles(): List<String> = program?.subtitles ?: emptyList()

    override fun getUri(): String = url

    override fun setUri(uri: String?) {
        url = uri ?: ""
    }

    override fun getLanguages(): List<String> = program?.languages ?: emptyList()

    // Channel-level restrictions take precedence; the programme's apply only when that list is
    // empty, and with no programme either the result is empty.
    override fun getPBRestrictions(): List<String> = restrictions.ifEmpty { program?.restrictions ?: emptyList() }

    override fun getGenres(): List<String> = program?.genres ?: emptyList()

    override fun getReviewerRating(): String? = reviewerRating

    override fun setReviewerRating(reviewerRating: String?) {
        // Unlike the other setters, a null rating leaves the stored one in place.
        reviewerRating?.let { this.reviewerRating = it }
    }

    override fun getIsAdult(): Boolean = isAdult

    override fun getVodType(): VodType = VodType.DEFAULT

    // getProgram() and getCurrentEvent() both return this programme.
    override fun getProgram(): Program? = program

    override fun setProgram(program: Program?) {
        this.program = program
    }

    override fun setGuardTimeUIPosition(newValue: Int) {
        guardTimeUI = newValue
    }

    override fun getGuardTime(): Int = guardTimeUI

    override fun getDrmToken(): String = tokenDRM

    override fun setDrmToken(drmToken: String?) {
        tokenDRM = drmToken ?: ""
    }

    override fun getPlayerMediaType(): PlayerMediaType = playerMediaType

    override fun getCurrentEvent(): Program? = program

    override fun getPrlevel(): Int = prLevel

    // A live channel has no rating name, so this is always null.
    override fun getPrname(): String? = null

    override fun setLevel(levelValue: Int) {
        prLevel = levelValue
    }

    override fun setNewStartOverUrl(startOverUrl: String?) {
        newStartOverUrl = startOverUrl ?: ""
    }

    override fun getNewStartOverUrl(): String = newStartOverUrl

    override fun startOverTime(): Int = startOverTimeWindow ?: 0

    override fun getInfoPageButtonType(): InfoPageButtonType? = infoPageButtonType

    override fun setInfoPageButtonType(infoPageButtonType: InfoPageButtonType?) {
        this.infoPageButtonType = infoPageButtonType
    }

    override fun getSelectedFilter(): String = selectedFilter

    override fun setSelectedFilter(filter: String?) {
        selectedFilter = filter ?: ""
    }

    // getDial() and getDisplayNumber() both return the dial.
    override fun getDial(): Int = dial

    override fun getDisplayNumber(): Int = dial

    override fun getOriginAsset(): String? = null

    override fun getOriginTypeAsset(): String? = null

    // "EPISODE" when the programme carries a non-empty seriesId; null when it does not, or when no
    // programme is set.
    override fun getSubType(): String? = program?.let { if (it.seriesId.isNullOrEmpty()) null else "EPISODE" }

    override fun setSelectedEpisode(isSelected: Boolean) {
        selectedEpisode = isSelected
    }

    override fun getSerieIDAsset(): String = program?.seriesId ?: ""

    override fun getSeriesId(): String = program?.seriesId ?: ""

    override fun getIsInteractive(): Boolean = isInteractive

    override fun getTrailerId(): String = trailerId

    // Null until set and read as false; the copy helpers carry it over.
    private var isProgramMark: Boolean? = null

    // A channel stays a channel when its list holder gives it the event on air; a programme is marked.
    override fun getIsProgram(): Boolean = isProgramMark ?: false

    override fun setIsProgram(isProgram: Boolean?) {
        isProgramMark = isProgram
    }

    override fun getVideoId(): String = videoId

    override fun setVideoId(videoId: String?) {
        this.videoId = videoId ?: ""
    }

    override fun getMulticastUdp(): String = multicastUdp

    override fun getPreviewId(): String = previewId

    override fun getAssetRatings(): List<RatingValues> = ratings ?: emptyList()

    override fun getFormattedStartAndEnd(): String = program?.formattedStartAndEnd ?: ""

    override fun getAssetExternalId(): String? = assetExternalId

    override fun setAssetExternalId(assetExternalId: String?) {
        this.assetExternalId = assetExternalId
    }

    override fun getAdsValue(): List<Advertisement> = ads

    // The channel carrying only the given programmes as its events, the first as its programme (the player narrows
    // to a tapped event).
    fun copy(programs: List<Program>): AssetLive = copy(programDescription).also {
        // copy(programDescription) brings over the body state, and then the events and the on-air
        // programme are replaced. With programs [a, b], events is [a, b] and program is a; an
        // empty list clears program.
        it.events = programs
        it.program = programs.firstOrNull()
    }

    // The same, playing the given media with the given DRM token (the EPG opens a programme's page so).
    fun copy(mediaUid: String, token: String, programs: List<Program>): AssetLive = copy(programs).also {
        // These are set after the programme copy, so they replace the media id and token that were
        // copied from this channel.
        it.mediaUid = mediaUid
        it.tokenDRM = token
    }

    override fun getPurchaseOptions(): List<PurchaseOptions> = purchaseOptions

    override fun setPurchaseOptions(purchaseOptions: List<PurchaseOptions>?) {
        // Null becomes an empty list.
        this.purchaseOptions = purchaseOptions ?: emptyList()
    }

    override fun getDeeplinkUrl(): String? = deepLink

    override fun getIsPayPerView(): Boolean = isPayPerView

    override fun isEpisodeSelected(): Boolean = selectedEpisode

    override fun getActiveServices(): ActiveServices = activeServices

    override fun getCast(): String = vodInfo.formattedCast

    override fun getRecordingStatus(): String = recordingStatus

    override fun setRecordingStatus(recordingStatus: String?) {
        this.recordingStatus = recordingStatus ?: ""
    }

    override fun getRecordingItemId(): String = recordingItemId

    override fun setRecordingItemId(itemId: String?) {
        recordingItemId = itemId ?: ""
    }

    override fun getRecordingId(): String = recordingId

    override fun setRecordingId(recordingId: String?) {
        this.recordingId = recordingId ?: ""
    }

    override fun getMediaUid(): String = mediaUid

    override fun setMediaUid(mediaUid: String?) {
        this.mediaUid = mediaUid ?: ""
    }

    override fun isAssetSubscribed(): Boolean? = isSubscribed

    // A URL set through setNewStartOverUrl takes precedence; when it is empty, the constructor's
    // startOverUrl is used, which defaultStartOverUrl() always returns.
    override fun startOverUrl(): String = newStartOverUrl.ifEmpty { startOverUrl }

    override fun defaultStartOverUrl(): String = startOverUrl

    override fun getServiceGrouping(): Int? = serviceGrouping

    override fun setServiceGrouping(value: Int?) {
        serviceGrouping = value
    }

    // Programme values come first. With no programme, the programme id falls to "", the times to 0
    // and the title to the channel's own. The image is the programme's fullscreen image when it is
    // non-empty, and the channel logo otherwise.
    fun toReminderElement(): ReminderElement = ReminderElement(
        programId = program?.id.orEmpty(),
        channelId = id.orEmpty(),
        title = program?.title ?: title,
        startTime = program?.startTime ?: 0L,
        endTime = program?.endTime ?: 0L,
        imageUrl = program?.imageResources?.fullscreenImage?.ifEmpty { null }
            ?: imageResources.channelLogoImage
    )
    /** What the channel's event is labelled with where it is listed (search: "LIVE"). */
    var programDescription: String = ""

    /** A copy with the given label that keeps all of the channel's state, its event included. */
    fun copy(programDescription: String): AssetLive = copy().also {
        // The generated copy() carries only constructor properties, so each body property is
        // assigned here by hand. A body property added to the class but not to this list starts at
        // its default in every copy.
        it.program = program
        it.vodInfo = vodInfo
        it.isFavourite = isFavourite
        it.newStartOverUrl = newStartOverUrl
        it.eas2Level = eas2Level
        it.tokenDRM = tokenDRM
        it.bookmarkPosition = bookmarkPosition
        it.reviewerRating = reviewerRating
        it.guardTimeUI = guardTimeUI
        it.infoPageButtonType = infoPageButtonType
        it.selectedFilter = selectedFilter
        it.selectedEpisode = selectedEpisode
        it.assetExternalId = assetExternalId
        it.videoId = videoId
        it.recordingStatus = recordingStatus
        it.recordingItemId = recordingItemId
        it.recordingId = recordingId
        it.mediaUid = mediaUid
        it.serviceGrouping = serviceGrouping
        it.isProgramMark = isProgramMark
        // The parameter shadows the property here, so the copy gets the label passed in, not this
        // channel's.
        it.programDescription = programDescription
    }

    /** This channel as the virtual channel of a gift video: the video's title and images over the channel's stream. */
    fun getVirtualChannel(asset: AssetVod): IAsset =
        copy(programDescription).also {
            // The title and images come from the video, and assetExternalId becomes the video's
            // id. Stream URLs, the programme and all other state stay the channel's.
            it.title = asset.title
            it.imageResources = asset.imageResources
            it.assetExternalId = asset.idAsset
        }
}
