/*
 * Describes a live channel entry: identity, stream and channel fields go up to PlayableItem, while
 * schedule bounds and flags stay here to derive durations and build a catch-up item for the same
 * programme.
 */
package com.galnevex.common.domain.player

import com.galnevex.common.domain.currentTimeMillis
import com.galnevex.common.domain.media.PlayerMediaType

data class LivePlayableItem(
    private val _id: String,
    private val _title: String,

    private val _token: String?  = null,
    private val _url: String? =null,
    private val _bookmarkPosition: Int = 0,
    private val _adBannerURL: String? = null,
    private val _channelId: String? = null,

    val canStartOver: Boolean = false,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val channelName: String,
    val _playerType: PlayerMediaType = PlayerMediaType.OTT,
    val isPpvChannel: Boolean = false,
    override var reloadItem: Boolean = true,
    override var pinRequested: Boolean = false,
    val isInteractive: Boolean = false,
    val promotionType: String = "",
    val promotionLink: String = "",
    private val _mediaUid: String?=null,
    override var sdkPlayer: PlayerSdkType = PlayerSdkType.MEDIAKIND,
    val eas2Level: Int = -1,
    val serviceGrouping: Int? = null,
    val _channelDial: Int = 0
): PlayableItem(_id,_title,_token, _url,_bookmarkPosition, _playerType, _channelId , _adBannerURL,mediaUid = _mediaUid, channelDial = _channelDial) {
    /**
     * Scheduled length; zero with default times, negative if endTime precedes startTime.
     */
    val duration: Long
        get() = (endTime - startTime)

    /**
     * Elapsed time since programme start, recomputed from the clock on every read; startTime 1000
     * with clock 4000 gives 3000.
     */
    val currentDuration: Long
        get() = (currentTimeMillis() - startTime)


    fun liveToCatchupPlayableItem(): CatchUpPlayableItem {
        // The URL is passed as null, and start-over, pay-per-view, SDK, reload and pin fields are
        // not carried over.
        return CatchUpPlayableItem(_id, _title, _token, null, _bookmarkPosition, _channelId, _adBannerURL,
            _playerType = _playerType,
            startTime = startTime,
            endTime = endTime,
            isInteractive = isInteractive,
            promotionType = promotionType,
            promotionLink = promotionLink,
            _mediaUid = _mediaUid,
            channelName = channelName
        )
    }
}
