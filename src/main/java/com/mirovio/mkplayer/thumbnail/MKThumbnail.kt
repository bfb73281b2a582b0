/*
 * Immutable thumbnail record: a start–end time range, an image URI, a pixel rectangle, a caption
 * and a tile flag.
 */
package com.mirovio.mkplayer.thumbnail

import android.net.Uri

public data class MKThumbnail(
     val start: Double = 0.0,
     val end: Double = 0.0,
     val uri: Uri = Uri.parse(""),
     val x: Int = 0,
     val y: Int = 0,
     val width: Int = 0,
     val height: Int = 0,
     val text: String = "",
     val tile: Boolean = false
) {
    val w: Int get() = width
    val h: Int get() = height
}
