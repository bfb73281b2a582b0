/*
 * Width, height and aspect ratio of the video, passed to
 * OnMKVideoSizeChangedListener.onVideoSizeChanged.
 */
package com.mirovio.mkplayer.event.data

data class MKPVideoSizeChangedEvent(val width: Int, val height: Int, val aspectRatio: Float)
