// Stand-in for the video player SDK's public API (thumbnails): no real SDK behind it.
package com.bitmovin.player.api.media.thumbnail

import android.net.Uri

class ThumbnailTrack(val url: String)

class Thumbnail(
    val start: Double,
    val end: Double,
    val text: String,
    val uri: Uri,
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
)
