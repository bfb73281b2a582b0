/*
 * Models a catch-up playback item. It passes its identity, stream and ad fields to PlayableItem
 * and adds its own channel name, timing, interactivity and promotion data.
 */
package com.galnevex.common.domain.player

import com.galnevex.common.domain.media.PlayerMediaType

/**
 * Id, title and channelName have no defaults, so callers must supply them. Being a data class,
 * equality and copy cover every constructor parameter, including the private ones.
 */
data class CatchUpPlayableItem(
    private val _id: String,
    private val _title: String,
    private val _token: String? = null,
    private val _url: String? = null,
    private val _bookmarkPosition: Int = 0,
    private val _channelId: String? = null,
    private val _adBannerURL: String? = null,
    val duration: Long = 0,
    val channelName: String,
    val _playerType: PlayerMediaType = PlayerMediaType.OTT,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val isInteractive: Boolean = false,
    val promotionType: String = "",
    val promotionLink: String = "",
    private val _mediaUid: String? = null

) : PlayableItem(_id, _title, _token, _url, _bookmarkPosition, _playerType, _channelId, _adBannerURL, mediaUid = _mediaUid)
