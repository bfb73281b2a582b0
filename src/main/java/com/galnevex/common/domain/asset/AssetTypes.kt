/*
 * Collects string constants naming asset and screen kinds, which callers compare as plain strings,
 * so exact case matters.
 */
package com.galnevex.common.domain.asset

object AssetTypes {

    const val LIVE = "LIVE"

    const val SERIES         = "SERIES"

    /**
     * This value is lowercase, unlike most entries here, so "SEASON" would not equal it.
     */
    const val SEASON         = "season"

    const val EPISODE        = "EPISODE"

    const val VOD            = "VOD"

    const val STORE             = "STORE"

    const val TRAILER            = "TRAILER"

    const val CONTENT            = "content"

    const val FOLDER            = "FOLDER"

    const val LIVE_START_OVER   = "LIVE_START_OVER"

    const val LIVE_CATCHUP      = "LIVE_CATCHUP"

    const val PACKAGE           = "PACKAGE"

    const val PACKAGE_INFOPAGE  = "PACKAGE_INFOPAGE"

    const val PREVIEW = "PREVIEW"

    const val ASSET = "ASSET"

    const val SEARCH = "SEARCH"

    const val CAST = "CAST"

    const val APP = "APP"

    const val MORE = "MORE"

    // recording
    const val RECORDING = "DVR"

    // catchup
    const val CATCHUP_VOD = "CATCHUP_VOD"

    // filter
    const val FILTER = "FILTER"

    /**
     * The constant name differs from its value: it holds "TV_SHOW".
     */
    const val CATALOGUE_SHOW = "TV_SHOW"

    const val CATALOGUE_EVENT = "EVENT"

    const val VIDEO_TICKET = "VIDEOTICKET"

    /**
     * This value is mixed case, unlike the all-uppercase and all-lowercase values above.
     */
    const val VOD_GIFT = "VodGift"
}
