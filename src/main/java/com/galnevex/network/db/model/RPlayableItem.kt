package com.galnevex.network.db.model

import com.galnevex.common.domain.media.PlayerMediaType
import com.galnevex.common.domain.player.PlayableItem

/**
 * Database model of a playable item that expires.
 */
class RPlayableItem(
    val id: String,
    val type: String,
    val title: String,
    val token: String? = null,
    var url: String? = null,
    var bookmarkPosition: Int = 0,
    val playerType: PlayerMediaType = PlayerMediaType.OTT,
    val channelId: String? = null,
    val adBannerURL: String? = null,
    val reloadItem: Boolean = true,
    val pinRequested: Boolean = false,
    val mediaUid: String? = null,
    val videoId: String? = null,
    val expiresIn: Long,
) : Expirable(expiresIn) {


    /**
     * Builds an anonymous subclass of PlayableItem and copies the fields one to one, with the
     * stored type becoming mediaType. The expiry value is not carried over.
     */
    fun toDomain() = object : PlayableItem(
        id = id,
        title = title,
        token = token,
        url = url,
        playerType = playerType,
        channelId = channelId,
        bookmarkPosition = bookmarkPosition,
        adBannerURL = adBannerURL,
        reloadItem = reloadItem,
        pinRequested = pinRequested,
        mediaUid = mediaUid,
        videoId = videoId,
        mediaType = type,
    ) {}


    companion object {
        /**
         * Both converters take (PlayableItem, String, Long) on the JVM, because the extension's
         * receiver becomes its first parameter, so this rename keeps the two signatures from
         * clashing.
         */
        @JvmName("toBlockElementDBModelOf")
        fun toBlockElementDBModel(item: PlayableItem, type: String, expiresIn: Long) =
            item.toBlockElementDBModel(type, expiresIn)


        /**
         * The stored type comes from the caller rather than from the item.
         */
        fun PlayableItem.toBlockElementDBModel(
            type: String,
            expiresIn: Long
        ): RPlayableItem =
            RPlayableItem(
                id = id,
                type = type,
                title = title,
                token = token,
                url = url,
                bookmarkPosition = bookmarkPosition,
                playerType = playerType,
                channelId = channelId,
                adBannerURL = adBannerURL,
                reloadItem = reloadItem,
                pinRequested = pinRequested,
                mediaUid = mediaUid,
                videoId = videoId,
                expiresIn = expiresIn
            )

    }
}
