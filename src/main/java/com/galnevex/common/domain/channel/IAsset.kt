package com.galnevex.common.domain.channel

import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.media.InfoPageButtonType
import com.galnevex.common.domain.media.PlayerMediaType
import com.galnevex.common.domain.subscription.SubscriptionStatus

/**
 * Members with getters return fixed defaults such as null, empty, 0 or false unless an
 * implementation overrides them.
 */
interface IAsset {
    var idAsset:String?
    val startDate: Long?
    val endDate: Long?
    var bookmarkPosition:String?
    val bookmarkId:String?
        get() = null
    val titleAsset:String?
    val category:String?
    val extraInfo:String?
    var type: String?
    val startTime: String?
    val endTime: String?
    val status: AssetStatus?
    val nameEpisodeAsset:String?
    val synopsisAsset:String?
    val filterIdAsset:String?
        get() = null
    val progressPercentage: Int
    var images: ImageResources?
    val assetExpirationDate : Long?
        get() = null
    val categoriesIds:List<String>
        get() = listOf()
    val year: Int
    val actorsList:List<String>
    val duration: String?
    val contributorsList: String?
    val creators: String?
    val directorsList: List<String>
    val countries: List<String>
    val subtitles: List<String>
    val contentCountValue: Int
        get() = 0
    val promotionTypeValue: String
        get() = ""
    val promotionLinkValue: String
        get() = ""
    val rowName:String?
        get() = null
    val boxBadgeTags : List<String>
        get() = listOf()
    var uri:String?
    val languages:List<String>
    val pBRestrictions:List<String>
    val genres: List<String>
    // Does nothing unless an implementation overrides it.
    fun setGenre(genre: String) {}
    var reviewerRating:String?
    fun getIsAdult(): Boolean
    val seriesId:String
        get() = ""

    val vodType: VodType?
    var program: Program?
    val position : Int?
        get() = null
    fun setGuardTimeUIPosition(newValue: Int)
    val guardTime: Int
    var drmToken : String?
    val playerMediaType: PlayerMediaType?
    val currentEvent: Program?
    val prlevel: Int
    val prname: String?
    fun setLevel(levelValue: Int)
    fun setNewStartOverUrl(startOverUrl: String)
    fun startOverTime(): Int
    var infoPageButtonType: InfoPageButtonType?
    val idSerie: String
        get() = ""
    /**
     * The getter's default returns "" while the setter is abstract. An implementation must
     * override both for a stored value to be read back. The same applies to video id, media uid,
     * recording fields, purchase options and service grouping.
     */
    fun getSelectedFilter(): String = ""
    fun setSelectedFilter(filter: String)
    val dial: Int
    val displayNumber: Int
    val originAsset:String?
    val originTypeAsset:String?
    val subType:String?
    fun setSelectedEpisode(isSelected: Boolean)
    val seasonIDAsset:String?
        get() = null
    val serieIDAsset:String?
    fun getIsInteractive(): Boolean = false
    val trailerId:String?
    fun getIsProgram(): Boolean? = false
    fun getVideoId(): String = ""
    fun setVideoId(videoId: String)

    val pageID: String?
        get() = null
    val assetPlayId: String?
        get() = null
    /**
     * hasTrailer defaults to null while hasPreview defaults to false, so callers checking for null
     * see different results.
     */
    val hasTrailer: Boolean?
        get() = null
    val hasPreview: Boolean?
        get() = false
    fun getMulticastUdp(): String?
    val previewId:String?
    val assetLiveVodChannelId:String?
        get() = null
    fun getAssetRatings(): List<RatingValues> = emptyList()

    val assetScheduledDate: String?
        get() = null
    val formattedStartAndEnd:String?
    fun getIntroPosition(): Pair<String, String>? = null
    fun getAssetExternalId(): String?
    fun setAssetExternalId(assetExternalId: String?)
    val assetIsLiveVod: Boolean?
        get() = false
    fun getEpisodeNumber(): Int? = null
    fun getSeasonCount(): Int? = null
    val creditsPosition: String?
        get() = null
    val assetQualitiesList: List<String>
        get() = emptyList()
    val assetSubscriptionStatus: SubscriptionStatus?
        get() = null
    val assetTicketStatus: String?
        get() = null
    val assetHasActiveSubscription: Boolean
        get() = false
    val adsValue: List<Advertisement>
        get() = emptyList()
    fun getPurchaseOptions(): List<PurchaseOptions> = emptyList()

    fun setPurchaseOptions(purchaseOptions: MutableList<PurchaseOptions>)
    fun getPurchasedOption(): PurchaseOptions? = null
    val price: Double?
        get() = null
    val currency: String?
        get() = null
    val deeplinkUrl: String?
        get() = null
    fun getIsPayPerView(): Boolean
    fun isEpisodeSelected(): Boolean
    fun getVODDefinition(): String? = null
    /**
     * The default builds a new instance on every call.
     */
    fun getActiveServices(): ActiveServices = ActiveServices(false, false)
    fun getCast(): String?
    fun getRecordingStatus(): String = ""
    fun setRecordingStatus(recordingStatus:String)
    fun getRecordingItemId(): String = ""
    fun setRecordingItemId(itemId:String)
    fun getRecordingId(): String = ""
    fun setRecordingId(recordingId:String)
    fun getRecordingTypeStatus(): RecordingType? = null
    fun getSearchEntityType(): String = ""
    fun getMediaUid(): String = ""
    fun setMediaUid(mediaUid:String)
    val includedInServicePlan: Boolean
        get() = false
    /**
     * These default to null rather than false, so callers must handle null separately from false.
     */
    fun isAssetSubscribed(): Boolean? = null
    fun isAssetFree(): Boolean? = null
    fun isAssetPurchased(): Boolean? = null
    fun isAssetSubscriptionCancelled(): Boolean = false
    fun hasSubCategoriesAsset(): Boolean? = null
    fun startOverUrl(): String?
    fun defaultStartOverUrl(): String?
    fun getServiceGrouping(): Int? = null
    fun setServiceGrouping(value: Int?)
}
