/*
 * AssetPackage models a package asset and exposes it through IAsset. It is a mutable data class,
 * and most fields are private constructor parameters that are reached only through the interface
 * getters and setters. Many getters and setters, such as those for synopsis, cast, creators,
 * rating, year, genre, duration and quality, read from or write to the nested VodInfo, so that
 * object is shared state for those values. Members tied to channels, programs, recordings and
 * start-over return fixed empty, zero or null values, or ignore their argument.
 */
package com.galnevex.common.domain.channel

import com.galnevex.common.domain.AbstractItem
import com.galnevex.common.domain.TextTransform
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.media.InfoPageButtonType
import com.galnevex.common.domain.media.PlayerMediaType
import com.galnevex.common.domain.subscription.SubscriptionStatus
import java.io.Serializable

/**
 * Every parameter has a default except id and imageResources, so callers must supply both. The
 * class is Serializable, so any field values it holds must also be serializable when an instance
 * is serialized.
 */
data class AssetPackage(
    var title: String = "",
    var url: String = "",
    private var trailerId: String = "",
    private var previewId: String = "",
    override var id: String?,
    var prLevel : Int = 0,
    var assetStatus: AssetStatus = AssetStatus.GUEST,
    var typeAsset: String = "PACKAGE_INFOPAGE",
    var subtype : String? = "",
    var imageResources: ImageResources,
    var vodInfo: VodInfo = VodInfo(),
    var token: String? = "",
    var originalId: String? = "",
    var positionBookmark: String? = "",
    var prName: String? = "",
    var isnPvr : Boolean = false,
    var guardTimeUI : Int = 0,
    var episodeNumber: Int = -1,
    var episodeTitle: String? = "",
    var productSuscriptions:  List<String>? = emptyList(),
    private var infoPageButtonType: InfoPageButtonType = InfoPageButtonType.WATCH_NOW,
    private var assetExternalId: String = "",
    private var reviewerRating: String = "",
    private var contributors : String = "",
    private var directors : List<String> = emptyList(),
    private var actors: List<String> = emptyList(),
    private var countries: List<String> = emptyList(),
    private var subtitles: List<String> = emptyList(),
    private var languages: List<String> = emptyList(),
    private var isAdult: Boolean = false,
    private var pageID: String? = null,
    private val packagePrice: Double? = null,
    private val position: Int? = null,
    var boxBadgeTagsList: List<String> = emptyList(),
    private val isIncludedInServicePlan: Boolean = false,
    val subscription: String = "",
    private val contentCount: Int? = null,
    private val categoriesExternalIds: List<String> = emptyList(),
    private var selectedFilter: String = "",
    private val currency: String? = null,
    private val isFree: Boolean? = false,
    private val isPurchased: Boolean? = false,
    private val isCancelled: Boolean? = false,
    private val subscriptionStatus: SubscriptionStatus? = null,
    private var purchaseOptions: List<PurchaseOptions> = emptyList(),
    private val purchasedOption: PurchaseOptions? = null,
    val isSubscribed: Boolean = false,
    val subscriptionDeletingStatus: String = "",
    ) : AbstractItem(), IAsset, Serializable {

    // Supplies the two required arguments, an empty id and a new ImageResources, and leaves every
    // other field at its default.
    constructor() : this(id = "",imageResources = ImageResources())

    // A null id is returned as an empty string, so callers never see null here.
    override fun getIdAsset() = id ?: ""

    override fun setIdAsset(id: String) {
        this.id = id
    }

    override fun getTitleAsset() = title

    override fun getSynopsisAsset() = vodInfo.synopsis

    override fun getImages() = imageResources

    override fun setImages(imageResources: ImageResources) {
        this.imageResources = imageResources
    }

    override fun getCast() = vodInfo.formattedCast

    override fun getCreators() = vodInfo.formattedCreators

    override fun getUri() = url

    override fun getStatus() = assetStatus

    override fun setUri(uri: String) {
        url = uri
    }

    // trailerId and previewId are private constructor values. They are exposed here, and this
    // class has no setter for them.
    override fun getTrailerId() = trailerId

    override fun getPreviewId() = previewId

    override fun getPrname() = prName

    // The parental rating level is kept in the VOD info
    override fun getPrlevel() = vodInfo.rating

    // Writes the rating into the shared VodInfo, which getPrlevel reads back. The prLevel property
    // of this class is not changed by this call.
    override fun setLevel(level: Int) {
        vodInfo.rating = level
    }

    override fun getOriginAsset() = vodInfo.origin

    override fun getOriginTypeAsset() = vodInfo.originType

    // Builds the subgenre after TextTransform, then the year, each followed by " | ". For example,
    // a transformed subgenre "Drama" and year 2020 give "Drama | 2020 | ", which keeps a trailing
    // separator.
    override fun getExtraInfo() = "${TextTransform.textTransform(vodInfo.subgenre)} | ${vodInfo.year} | "

    override fun getType() = typeAsset

    override fun setType(newValue: String) {
        typeAsset = newValue
    }

    override fun getSubType() = subtype

    override fun getSerieIDAsset() = assetExternalId

    // Start date of the purchased option, if it parses as a number
    override fun getStartDate() = purchasedOption?.startDate?.toLongOrNull()

    override fun getEndDate() = vodInfo.eventEnd

    override fun getDrmToken() = token ?: ""

    override fun setDrmToken(token: String) {
        this.token = token
    }

    override fun getBookmarkPosition() = positionBookmark

    override fun setBookmarkPosition(newValue: String) {
        positionBookmark = newValue
    }

    override fun getBookmarkId() = vodInfo.bookmarkId

    override fun getGuardTime() = guardTimeUI

    override fun setGuardTimeUIPosition(newValue: Int) {
        guardTimeUI = newValue
    }

    // Replaces the button type, which is WATCH_NOW until this is called.
    override fun setInfoPageButtonType(infoPageButtonType: InfoPageButtonType) {
        this.infoPageButtonType = infoPageButtonType
    }

    override fun getInfoPageButtonType() = infoPageButtonType

    // Always NONE, whatever the package holds.
    override fun getPlayerMediaType() = PlayerMediaType.NONE

    override fun setAssetExternalId(value: String) {
        assetExternalId = value
    }

    override fun getAssetExternalId() = assetExternalId

    override fun getReviewerRating() = reviewerRating

    // A null argument leaves the current rating as it is. Only a non-null value replaces it.
    override fun setReviewerRating(string: String?) {
        if (string != null) {
            reviewerRating = string
        }
    }

    override fun getContributorsList() = contributors

    // Falls back to the VOD info creators when no directors are set
    override fun getDirectorsList() = directors.ifEmpty { vodInfo.creators }

    // Falls back to the VOD info cast when no actors are set
    override fun getActorsList() = actors.ifEmpty { vodInfo.cast }

    override fun getYear() = vodInfo.year

    override fun getCountries() = countries

    override fun setGenre(genre: String) {
        vodInfo.genre = genre
    }

    // Always returns two entries, genre then subgenre, even when either one is empty.
    override fun getGenres() = listOf(vodInfo.genre, vodInfo.subgenre)

    // Returns the VodInfo duration as text, so callers receive a String instead of the stored
    // value.
    override fun getDuration() = vodInfo.duration.toString()

    override fun getSubtitles() = subtitles

    override fun getLanguages() = languages

    override fun getVodType() = vodInfo.vodType

    override fun getIsAdult() = isAdult

    override fun getPageID() = pageID

    override fun getPrice() = packagePrice

    override fun getPosition() = position

    override fun getBoxBadgeTags() = boxBadgeTagsList

    override fun getIncludedInServicePlan() = isIncludedInServicePlan

    // A missing count is reported as 0.
    override fun getContentCountValue() = contentCount ?: 0

    override fun getCategoriesIds() = categoriesExternalIds

    override fun getSelectedFilter() = selectedFilter

    override fun setSelectedFilter(filter: String) {
        selectedFilter = filter
    }

    // Always an empty list. This class stores no restrictions.
    override fun getPBRestrictions(): List<String> = emptyList()

    override fun getCurrency() = currency

    // Returns the stored nullable flag unchanged, so callers may receive null.
    // isAssetSubscriptionCancelled, by contrast, turns null into false.
    override fun isAssetFree() = isFree

    override fun isAssetPurchased() = isPurchased

    override fun getAssetSubscriptionStatus() = subscriptionStatus

    // True only when the status is the ACTIVATED case. A null status or any other case gives
    // false.
    override fun getAssetHasActiveSubscription() = subscriptionStatus is SubscriptionStatus.ACTIVATED

    override fun getAssetQualitiesList() = vodInfo.quality

    override fun getPurchaseOptions() = purchaseOptions

    // Replaces the whole list, so the options passed in become the complete set returned by
    // getPurchaseOptions.
    override fun setPurchaseOptions(options: List<PurchaseOptions>) {
        purchaseOptions = options
    }

    override fun getPurchasedOption() = purchasedOption

    // Turns a null cancelled flag into false, so this method always returns a plain Boolean.
    override fun isAssetSubscriptionCancelled() = isCancelled ?: false

    // From here to the end of the class, the getters return constant empty strings, zeros, false
    // or null.
    override fun defaultStartOverUrl() = ""

    override fun getCategory() = ""

    override fun getCurrentEvent(): Program? = null

    override fun getDial() = 0

    override fun getDisplayNumber() = 0

    override fun getEndTime() = ""

    override fun getFormattedStartAndEnd() = ""

    override fun getIsPayPerView() = false

    override fun getMulticastUdp() = ""

    override fun getNameEpisodeAsset() = ""

    override fun getProgram(): Program? = null

    override fun getProgressPercentage() = 0

    override fun getStartTime() = ""

    override fun isEpisodeSelected() = false

    // The setters from here on ignore their argument and change no state, so a value passed in
    // cannot be read back.
    override fun setMediaUid(id: String) {}

    override fun setNewStartOverUrl(url: String) {}

    override fun setProgram(program: Program) {}

    override fun setRecordingId(id: String) {}

    override fun setRecordingItemId(id: String) {}

    override fun setRecordingStatus(status: String) {}

    override fun setSelectedEpisode(value: Boolean) {}

    override fun setServiceGrouping(value: Int?) {}

    override fun setVideoId(id: String) {}

    override fun startOverTime() = 0

    override fun startOverUrl() = ""
}
