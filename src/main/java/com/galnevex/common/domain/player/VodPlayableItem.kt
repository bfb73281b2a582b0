/*
 * Holds one playable item. Id, title, token, URL, bookmark, player type, ad banner, media and
 * video ids go straight to PlayableItem, while duration, trailer and preview flags, ads and
 * next-ad image stay here.
 */
package com.galnevex.common.domain.player

import com.galnevex.common.domain.channel.Advertisement
import com.galnevex.common.domain.media.PlayerMediaType

/**
 * Only id and title are required. Data-class equality and copy cover every constructor value,
 * private ones included, and an unset bookmark or duration is zero.
 */
data class VodPlayableItem (
    private val _id: String,
    private val _title: String,
    private val _token:  String? = null,
    private val _url:  String? = null,
    private val _bookmarkPosition: Int = 0,
    private val _adBannerURL: String? = null,
    val duration : Long = 0,
    val isTrailer : Boolean = false,
    val isPreview : Boolean = false,
    val _playerType : PlayerMediaType = PlayerMediaType.OTT,
    val ads : List<Advertisement> = listOf(),
    val imageNextAd : String? = null,
    private val _mediaUid: String? = null,
    private val _videoId: String? = null,

) : PlayableItem(
    id = _id,
    title = _title,
    token = _token,
    url = _url,
    bookmarkPosition = _bookmarkPosition,
    playerType = _playerType,
    adBannerURL = _adBannerURL,
    mediaUid = _mediaUid,
    videoId = _videoId
)
