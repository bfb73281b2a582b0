/*
 * Serializable base for anything the player can start: it holds identity, stream url, token,
 * bookmark and channel details, and converts itself into the media element model. Subclasses for
 * live, catch-up, start-over and VOD items pass their values through this constructor.
 * toAbstractMediaElement then checks the runtime subclass to fill the type-specific fields.
 * Because url, bookmarkPosition, channelDial and the open flags are mutable, the conversion uses
 * whatever values they hold at the moment it is called.
 */
package com.galnevex.common.domain.player

import com.galnevex.common.domain.channel.AssetStatus
import com.galnevex.common.domain.channel.LiveInfo
import com.galnevex.common.domain.channel.VodInfo
import com.galnevex.common.domain.home.menu.BlockElementTypes
import com.galnevex.common.domain.home.menu.ChannelData
import com.galnevex.common.domain.images.ImageResources
import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.media.HeaderTemplate
import com.galnevex.common.domain.media.InfoPageButtonType
import com.galnevex.common.domain.media.PlayerMediaType
import java.io.Serializable

/**
 * Subclasses may override reloadItem, pinRequested and sdkPlayer, since they are open. The
 * conversion reads sdkPlayer through any such override.
 */
abstract class PlayableItem(
    val id: String,
    val title: String,
    val token: String? = null,
    var url: String? = null,
    var bookmarkPosition: Int = 0,
    val playerType: PlayerMediaType = PlayerMediaType.OTT,
    val channelId: String? = null,
    val adBannerURL: String? = null,
    open var reloadItem: Boolean = true,
    open var pinRequested: Boolean = false,
    var mediaUid: String? = null,
    var videoId: String? = null,
    open var sdkPlayer: PlayerSdkType = PlayerSdkType.MEDIAKIND,
    var channelDial: Int = 0,
    val assetType: String? = null,
    val mediaType: String? = null
) : Serializable {
    /**
     * Plain setter with no range check, so a negative position is stored as given. The conversion
     * later sends the position as text, so 90 becomes "90".
     */
    fun setBookmark(bookmark: Int) {
        this.bookmarkPosition = bookmark
    }

    /**
     * Builds a media element mostly from neutral defaults. id fills title, id and elementId, the
     * human-readable title fills both displayName and displayDescription, and the stream url is
     * carried in drmToken.
     */
    fun toAbstractMediaElement(): AbstractMediaElement {
        // Without an explicit asset type, derive it from the concrete item kind
        val assetType = this.assetType ?: when (this) {
            is LivePlayableItem -> "LIVE"
            is CatchUpPlayableItem -> "LIVE_CATCHUP"
            is StartOverPlayableItem -> "LIVE_START_OVER"
            else -> "VOD"
        }
        // Subclass-specific values are chosen with is checks. Only start-over items put their url
        // in redirectUrl, and only catch-up items put it in liveAssetId; there a null url becomes
        // the text "null", as a null channelId does in ChannelData. Live items get MULTICAST
        // regardless of playerType. Interactive is read from live, catch-up and start-over items,
        // while ad slots and the next-ad thumbnail come only from VOD items.
        return AbstractMediaElement(
            title = this.id,
            id = this.id,
            displayName = this.title,
            displayDescription = this.title,
            drmToken = this.url,
            details = "",
            detailsEN = "",
            displayNameEN = "",
            displayDescriptionEN = "",
            headerTemplate = HeaderTemplate.NONE,
            matchId = 0,
            attachedQuiz = null,
            images = ImageResources(
                thumbnailALT = (adBannerURL
                    ?: ""),
                thumbnailNEXTAd = (if (this is VodPlayableItem) this.imageNextAd else null)
                    ?: ""
            ),
            moreDetails = null,
            offerings = emptyList(),
            views = 0,
            preAuth = "",
            status = AssetStatus.GUEST,
            redirectUrl = if (this !is StartOverPlayableItem)
                ""
            else this.url.toString(),
            liveAssetId = if (this !is CatchUpPlayableItem)
                ""
            else this.url.toString(),
            position = 0,
            bookmarkPosition = bookmarkPosition.toString(),
            assetType = assetType,
            trackCc = "",
            vodInfo = VodInfo(),
            liveInfo = LiveInfo(),
            channelData = ChannelData(channelId.toString()),
            token = this.token,
            releaseYear = "",
            isLive = false,
            channelNumber = this.channelDial.toString(),
            durationInMinutes = 0,
            isFavorite = false,
            ccAudioTracks = emptyList(),
            formats = null,
            contentRow = BlockElementTypes.LIST,
            screenDimension = "",
            drmUid = "",
            elementId = this.id,
            runningTime = "",
            subCategory = "",
            mediaType = if(this is LivePlayableItem) PlayerMediaType.MULTICAST else PlayerMediaType.OTT,
            genres = null,
            infoButtonType = InfoPageButtonType.WATCH_NOW,
            channelDial = this.channelDial,
            hasEPG = false,
            epgId = "",
            invalidToken = "",
            subtitle = emptyList(),
            seasonEpisodes = listOf(),
            showId = "",
            showSeason = false,
            subscriptionTags = null,
            seasons = listOf(),
            cardInfo = null,
            currentAdData = null,
            videoQuality = null,
            seasonId = "",
            interactive = if(this is LivePlayableItem) this.isInteractive else if(this is CatchUpPlayableItem) this.isInteractive else if(this is StartOverPlayableItem) this.isInteractive else false,
            adSlots = if(this is VodPlayableItem) this.ads else listOf(),
            billboardCta1Label = null,
            billboardCta2Label = null,
            billboardCta1Action = null,
            billboardCta2Action = null,
            billboardHeadline = null,
            billboardId = null,
            adBreak = null,
            additionalLabels = null,
            presentationContext = null,
            epgMeta = null,
            promotion = null,
            stickyAdPopUp = null,
            playerSdkType = sdkPlayer,
            forceBackPress = null,
            userAgentSettings = null,
            uiCustomisationSettings = null,
            forceRedirect = null,
            downloadable = null,
            streamingTechType = null,
            trackId = null,
            idForAgf = null,
            playIntent = null,
            paymentProvider = null,
            zappingSettings = null,
            playbackSpeedControl = null,
            enableAdverts = null,
            profileImage = null
        )

    }
}
