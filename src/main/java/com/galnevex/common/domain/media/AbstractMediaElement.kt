/*
 * A mutable, serializable carrier for one rail or catalogue item, holding every attribute that
 * menus, info pages and the player may read, mostly defaulted to empty strings, zero, false or
 * null. The companion turns it into an IAsset subtype chosen by typeAsset, and builds it from an
 * IAsset, a Program, a DvrProgram or a BlockElement, setting the extra body properties after
 * construction. Several properties (assetStatus, dial, display_number, positionBookmark,
 * infoPageButtonType, suscriptionType) are aliases that read and, where mutable, write a
 * constructor field, so the two names always agree. typeAsset and imageResources take their start
 * values from other arguments once, when the element is built.
 */
package com.galnevex.common.domain.media

import com.galnevex.common.domain.AbstractItem
import com.galnevex.common.domain.Client
import com.galnevex.common.domain.blocks.BlockElement
import com.galnevex.common.domain.channel.Advertisement
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetPackage
import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.LiveInfo
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.PurchaseOptions
import com.galnevex.common.domain.channel.VodInfo
import com.galnevex.common.domain.dvr.DvrProgram
import com.galnevex.common.domain.home.menu.BlockElementTypes
import com.galnevex.common.domain.home.menu.ChannelData
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.player.PlayerSdkType
import com.galnevex.common.domain.subscription.SubscriptionStatus
import java.io.Serializable

/**
 * The element of a rail or a catalogue as the menus and the player hand it on, with the
 * conversions to and from the assets (IAsset) the info pages show.
 */
data class AbstractMediaElement(
    var title: String = "",
    override var id: String? = "",
    var displayName: String = "",
    var displayDescription: String = "",
    var drmToken: String? = null,
    var details: String = "",
    var detailsEN: String = "",
    var displayNameEN: String = "",
    var displayDescriptionEN: String = "",
    var headerTemplate: HeaderTemplate = HeaderTemplate.NONE,
    var matchId: Int = 0,
    var attachedQuiz: Serializable? = null,
    var images: ImageResources? = null,
    var moreDetails: Serializable? = null,
    var offerings: List<String> = emptyList(),
    var views: Int = 0,
    var preAuth: String = "",
    var status: AssetStatus = AssetStatus.GUEST,
    var redirectUrl: String = "",
    var liveAssetId: String = "",
    var position: Int = 0,
    var bookmarkPosition: String = "",
    var assetType: String? = null,
    var trackCc: String = "",
    var vodInfo: VodInfo = VodInfo(),
    var liveInfo: LiveInfo? = null,
    var channelData: ChannelData = ChannelData(),
    var token: String? = null,
    var releaseYear: String = "",
    var isLive: Boolean = false,
    var channelNumber: String? = null,
    var durationInMinutes: Int = 0,
    var isFavorite: Boolean = false,
    var ccAudioTracks: List<String> = emptyList(),
    var formats: Serializable? = null,
    var contentRow: BlockElementTypes = BlockElementTypes.LIST,
    var screenDimension: String = "",
    var drmUid: String = "",
    var elementId: String = "",
    var runningTime: String = "",
    var subCategory: String = "",
    var mediaType: PlayerMediaType = PlayerMediaType.OTT,
    var genres: List<String>? = null,
    var infoButtonType: InfoPageButtonType = InfoPageButtonType.WATCH_NOW,
    var channelDial: Int = 0,
    var hasEPG: Boolean = false,
    var epgId: String = "",
    var invalidToken: String = "",
    var subtitle: List<String> = emptyList(),
    var seasonEpisodes: List<String> = emptyList(),
    var showId: String = "",
    var showSeason: Boolean = false,
    var subscriptionTags: Serializable? = null,
    var seasons: List<String> = emptyList(),
    var cardInfo: Serializable? = null,
    var currentAdData: Serializable? = null,
    var videoQuality: String? = null,
    var seasonId: String = "",
    var interactive: Boolean = false,
    var adSlots: List<Advertisement> = emptyList(),
    var billboardCta1Label: String? = null,
    var billboardCta2Label: String? = null,
    var billboardCta1Action: String? = null,
    var billboardCta2Action: String? = null,
    var billboardHeadline: String? = null,
    var billboardId: String? = null,
    var adBreak: Serializable? = null,
    var additionalLabels: Serializable? = null,
    var presentationContext: Serializable? = null,
    var epgMeta: Serializable? = null,
    var promotion: Serializable? = null,
    var stickyAdPopUp: Serializable? = null,
    var playerSdkType: PlayerSdkType = PlayerSdkType.MEDIAKIND,
    var forceBackPress: Boolean? = null,
    var userAgentSettings: Serializable? = null,
    var uiCustomisationSettings: Serializable? = null,
    var forceRedirect: Boolean? = null,
    var downloadable: Boolean? = null,
    var streamingTechType: String? = null,
    var trackId: String? = null,
    var idForAgf: String? = null,
    var playIntent: String? = null,
    var paymentProvider: String? = null,
    var zappingSettings: Serializable? = null,
    var playbackSpeedControl: Boolean? = null,
    var enableAdverts: Boolean? = null,
    var profileImage: String? = null,
    var category: String = "",
    var thumbnailId: ImageResources? = null,
    var contentId: String = "",
    var assetPrice: Double? = null,
    var subscriptionType: SubscriptionType = SubscriptionType.NONE,
    var productId: String? = null,
    var blockElementType: BlockElementTypes = BlockElementTypes.LIST,
    var currency: String? = null,
    var isFree: Boolean? = null,
    var isPurchased: Boolean? = null,
    var isCancelled: Boolean? = null,
    var subscriptionStatus: SubscriptionStatus? = null,
    var purchaseOptions: List<PurchaseOptions> = emptyList(),
    var purchasedOption: PurchaseOptions? = null,
    var externalId: String? = null,
    var typeAsset: String = assetType ?: "",
    var filterId: String? = null
) : AbstractItem(), Serializable {

    // This is resolved once at construction: images first, then thumbnailId, then an empty
    // ImageResources. Later writes to images or thumbnailId do not change it, but copy() computes
    // it again from the copied values.
    var imageResources: ImageResources = images ?: thumbnailId ?: ImageResources()
    // This stays empty unless set. The IAsset mapping fills it from assetExternalId, and the
    // mapping back passes it on as assetExternalId to both AssetLive and AssetVod.
    var externalAssetId: String = ""

    // @Transient keeps the recording out of Java serialization, so an element that goes through a
    // serialized route comes back with recordingProgram null.
    @Transient
    var recordingProgram: DvrProgram? = null

    /** The kind of block the element stands for, as the rail reads it. */
    var type: String? = null
    // Properties declared in the body, from here down, are not part of the data class's equals,
    // hashCode, toString or copy. Two elements that differ only in these still compare equal, and
    // copy() resets these properties to their defaults.
    var firstElement: Boolean = false
    var maxReached: Boolean = false
    // The three-argument mapIAssetToAbstractMediaElement sets this, and it stays 0 otherwise.
    var viewType: Int = 0
    var externalMultipleIds: List<String?>? = null
    var headerLink: String? = null
    var subtype: String? = null
    var selectedFilter: String = ""
    // For an element built from a Program this holds the program's channel id, and the VOD mapping
    // passes it on as originalId.
    var originalId: String = ""
    var packageRowName: String? = null
    // This is copied from the IAsset and handed to AssetLive, but the VOD branch does not pass it.
    var isPayPerView: Boolean = false
    var isAdult: Boolean = false
    var hasSubcategories: Boolean? = null
    var ottKey: String? = null
    var liveChannelId: String? = null
    // For a Program element this is the program id, and it goes to AssetLive and AssetVod as
    // previewId.
    var previewId: String = ""
    // For a BlockElement element this is the block id, the same value placed in id and filterId.
    var railId: String? = null
    var layout: String = ""
    var childElements: List<List<AbstractMediaElement>> = emptyList()
    // This is filled only when the source asset is an AssetLive, and only the live mapping passes
    // it on.
    var events: List<Program> = emptyList()
    var prName: String? = null
    // The live mapping sets this as the AssetLive's program, and the VOD mapping passes it as
    // selectedProgram.
    var currentEvent: Program? = null
    var selectedAsset: AssetLive? = null
    var scheduledDate: String? = null
    var playId: String? = null
    // This is copied from the asset's pbRestrictions or the program's restrictions, and passed on
    // to both AssetLive and AssetVod.
    var restrictions: List<String> = emptyList()
    // When mapping to an asset, url wins over uri, and "" is used if both are null. The reverse
    // mapping fills url from asset.uri and leaves uri null.
    var url: String? = null
    var uri: String? = null

    // This alias of the constructor field status is what the mapping functions read, so a write
    // here also changes equality and copies.
    var assetStatus: AssetStatus
        get() = status
        set(value) {
            status = value
        }

    // dial and display_number below both read and write channelDial, so setting any one of the
    // three changes the other two. For example, dial = 7 makes display_number 7.
    var dial: Int
        get() = channelDial
        set(value) {
            channelDial = value
        }

    @Suppress("PropertyName")
    var display_number: Int
        get() = channelDial
        set(value) {
            channelDial = value
        }

    // An alias of bookmarkPosition; the VOD mapping passes it as positionBookmark.
    var positionBookmark: String
        get() = bookmarkPosition
        set(value) {
            bookmarkPosition = value
        }

    // An alias of infoButtonType, which defaults to WATCH_NOW.
    var infoPageButtonType: InfoPageButtonType
        get() = infoButtonType
        set(value) {
            infoButtonType = value
        }

    // A read-only alias of subscriptionType; writes must go through subscriptionType.
    val suscriptionType: SubscriptionType
        get() = subscriptionType

    companion object {

        // A new element on each read, so callers may change it freely.
        @get:JvmName("emptyAbstractMediaElementValue")
        val emptyAbstractMediaElement: AbstractMediaElement
            get() = AbstractMediaElement()

        /**
         * This returns a new all-default element on each call, like emptyAbstractMediaElement.
         * Because the property's getter is renamed for the JVM, the two names do not clash.
         */
        fun getEmptyAbstractMediaElement(): AbstractMediaElement = AbstractMediaElement()

        /**
         * Live kinds become a channel (AssetLive), packages a package (AssetPackage), everything else a VOD asset
         * (AssetVod).
         */
        fun mapAbstractMediaElementToIAsset(element: AbstractMediaElement): IAsset =
            when (element.typeAsset) {
                "PACKAGE", "PACKAGE_INFOPAGE" -> AssetPackage(
                    title = element.title,
                    url = element.url ?: element.uri ?: "",
                    id = element.id,
                    assetStatus = element.assetStatus,
                    typeAsset = element.typeAsset,
                    subtype = element.subtype,
                    imageResources = element.imageResources,
                    vodInfo = element.vodInfo,
                    prName = element.prName,
                    packagePrice = element.assetPrice,
                    currency = element.currency,
                    isFree = element.isFree,
                    isPurchased = element.isPurchased,
                    isCancelled = element.isCancelled,
                    subscriptionStatus = element.subscriptionStatus,
                    purchaseOptions = element.purchaseOptions,
                    purchasedOption = element.purchasedOption
                )

                "LIVE", "LIVE_CATCHUP", "LIVE_START_OVER" -> AssetLive(
                    title = element.title,
                    url = element.url ?: element.uri ?: "",
                    previewId = element.previewId,
                    imageResources = element.imageResources,
                    id = element.id,
                    events = element.events,
                    prLevel = element.vodInfo.rating,
                    assetStatus = element.assetStatus,
                    typeAsset = element.typeAsset,
                    dial = element.channelDial,
                    category = element.category,
                    isPayPerView = element.isPayPerView,
                    isAdult = element.isAdult,
                    restrictions = element.restrictions,
                    purchaseOptions = element.purchaseOptions,
                    playId = element.playId
                ).also {
                    // These are set on the new AssetLive after construction rather than through
                    // its constructor. The current event becomes its program, and the VOD info,
                    // external id, bookmark, button type, filter and favourite flag carry over.
                    it.program = element.currentEvent
                    it.vodInfo = element.vodInfo
                    it.assetExternalId = element.externalAssetId
                    it.bookmarkPosition = element.bookmarkPosition
                    it.infoPageButtonType = element.infoButtonType
                    it.selectedFilter = element.selectedFilter
                    it.isFavourite = element.isFavorite
                }

                else -> AssetVod(
                    title = element.title,
                    url = element.url ?: element.uri ?: "",
                    trailerId = "",
                    previewId = element.previewId,
                    id = element.id,
                    prLevel = element.vodInfo.rating,
                    assetStatus = element.assetStatus,
                    typeAsset = element.typeAsset,
                    subtype = element.subtype,
                    imageResources = element.imageResources,
                    vodInfo = element.vodInfo,
                    originalId = element.originalId,
                    positionBookmark = element.bookmarkPosition,
                    episodeNumber = element.vodInfo.episode,
                    episodeTitle = element.title,
                    prName = element.prName,
                    infoPageButtonType = element.infoButtonType,
                    assetExternalId = element.externalAssetId,
                    isAdult = element.isAdult,
                    packageRowName = element.packageRowName,
                    externalId = element.externalId,
                    ads = element.adSlots,
                    selectedFilter = element.selectedFilter,
                    selectedAsset = element.selectedAsset,
                    selectedProgram = element.currentEvent,
                    restrictions = element.restrictions,
                    hasSubcategories = element.hasSubcategories,
                    filterId = element.filterId,
                    liveChannelId = element.liveChannelId,
                    scheduledDate = element.scheduledDate,
                    playId = element.playId,
                    purchaseOptions = element.purchaseOptions
                )
            }

        /**
         * Null title, id, bookmark and category become "", and null status, button type and media
         * type become GUEST, WATCH_NOW and OTT. vodInfo comes from an AssetVod or an AssetLive,
         * otherwise it is a new VodInfo. asset.type becomes assetType and, through the constructor
         * default, typeAsset. For example, type "LIVE" gives typeAsset "LIVE", so mapping back
         * yields an AssetLive again, while a null type gives "" and an AssetVod.
         */
        fun mapIAssetToAbstractMediaElement(asset: IAsset): AbstractMediaElement =
            AbstractMediaElement(
                title = asset.titleAsset.orEmpty(),
                id = asset.idAsset.orEmpty(),
                drmToken = asset.drmToken,
                images = asset.images,
                status = asset.status ?: AssetStatus.GUEST,
                bookmarkPosition = asset.bookmarkPosition.orEmpty(),
                assetType = asset.type,
                genres = asset.genres,
                infoButtonType = asset.infoPageButtonType ?: InfoPageButtonType.WATCH_NOW,
                channelDial = asset.dial,
                mediaType = asset.playerMediaType ?: PlayerMediaType.OTT,
                category = asset.category.orEmpty(),
                purchaseOptions = asset.purchaseOptions,
                purchasedOption = asset.purchasedOption,
                subscriptionStatus = asset.assetSubscriptionStatus,
                vodInfo = (asset as? AssetVod)?.vodInfo ?: (asset as? AssetLive)?.vodInfo ?: VodInfo()
            ).also {
                // The body properties are not constructor parameters, so they are filled on the
                // built element. A null assetExternalId or previewId becomes "", and url takes the
                // asset's uri.
                it.externalAssetId = asset.assetExternalId.orEmpty()
                it.subtype = asset.subType
                it.previewId = asset.previewId.orEmpty()
                it.isPayPerView = asset.isPayPerView
                it.isAdult = asset.isAdult
                it.currentEvent = asset.currentEvent
                it.selectedFilter = asset.selectedFilter
                it.restrictions = asset.pbRestrictions
                it.url = asset.uri
                (asset as? AssetLive)?.let { live -> it.events = live.events }
            }

        // A catalogue asset at [index] of its rail, shown with the mosaic view type [viewType].
        fun mapIAssetToAbstractMediaElement(asset: IAsset, index: Int, viewType: Int): AbstractMediaElement =
            mapIAssetToAbstractMediaElement(asset).also {
                // These overwrite the position 0 and viewType 0 that the one-argument mapping
                // leaves.
                it.position = index
                it.viewType = viewType
            }

        /**
         * The element comes from DvrProgram.toAbstractMediaElement with Client.MEDIAKIND and the
         * given typeAsset. Only position is then set here.
         */
        fun mapDvrProgramToAbstractMediaElement(
            dvrProgram: DvrProgram,
            index: Int,
            typeAsset: String
        ): AbstractMediaElement = dvrProgram.toAbstractMediaElement(Client.MEDIAKIND, typeAsset).also {
            // index overwrites whatever position the extension produced.
            it.position = index
        }

        /**
         * typeAsset becomes assetType and therefore also typeAsset, which decides the asset
         * subtype on mapping back. For example, "LIVE" leads to AssetLive. channelData wraps the
         * program's channel id.
         */
        fun mapProgramToAbstractMediaElement(program: Program, dial: Int, typeAsset: String): AbstractMediaElement =
            AbstractMediaElement(
                title = program.title,
                id = program.id,
                images = program.imageResources,
                assetType = typeAsset,
                channelDial = dial,
                channelData = ChannelData(program.channelId),
                genres = program.genres
            ).also {
                // The program itself becomes the current event, which a later mapping passes on as
                // the live program or the selected VOD program.
                it.currentEvent = program
                it.previewId = program.id
                it.originalId = program.channelId
                // vodInfo here is the new VodInfo() this element got by default, so setting its
                // start and end times changes only this element.
                it.vodInfo.eventStart = program.startTime
                it.vodInfo.eventEnd = program.endTime
                it.restrictions = program.restrictions
                it.playId = program.playId
            }

        // Filters of a TAG block: the i-th filter keeps the block's id and its name in the
        // configured language.
        fun mapBlockElementToAbstractMediaElement(
            blockElement: BlockElement,
            i: Int,
            defaultConfigurationLanguage: String
        ): AbstractMediaElement = AbstractMediaElement(
            title = blockElement.languageVariant?.get(defaultConfigurationLanguage) ?: blockElement.name,
            id = blockElement.id,
            images = blockElement.imageResources,
            assetType = blockElement.type,
            position = i,
            blockElementType = blockElement.blockElementType,
            filterId = blockElement.id
        ).also {
            // The block id fills id, filterId and railId. The title is the block's name when
            // languageVariant is null or has no text for defaultConfigurationLanguage, and
            // position records i.
            it.railId = blockElement.id
        }
    }
}
