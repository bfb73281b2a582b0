/*
 * Start-over item that adds a programme's time window, channel name, interactivity flag and
 * promotion data. Its underscored parameters only forward to the base constructor.
 */
package com.galnevex.common.domain.player

import com.galnevex.common.domain.currentTimeMillis
import com.galnevex.common.domain.media.PlayerMediaType

data class StartOverPlayableItem(
    private val _id: String,
    private val _title: String,
    private val _token: String? = null,
    private val _url: String? = null,
    private val _bookmarkPosition: Int = 0,
    private val _channelId: String? = null,
    private val _adBannerURL: String? = null,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val channelName: String,
    val _playerType: PlayerMediaType = PlayerMediaType.OTT,
    val isInteractive: Boolean = false,
    val promotionType: String = "",
    val promotionLink: String = ""
) : PlayableItem(id = _id, title = _title, token = _token, url = _url, bookmarkPosition = _bookmarkPosition, playerType = _playerType, channelId = _channelId, adBannerURL = _adBannerURL) {
    fun getDuration(): Long {
        // Programme length as endTime minus startTime, e.g. 3_601_000 minus 1_000 gives 3_600_000.
        // The result is not clamped, so the defaults give 0.
        return endTime.minus(startTime)
    }
    fun getCurrentDuration(): Long {
        // Time elapsed since startTime on the shared clock; this is negative while startTime is in
        // the future.
        return (currentTimeMillis().minus(startTime))
    }
}
