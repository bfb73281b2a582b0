/*
 * Count of dropped video frames and the time they were reported, passed to
 * OnMKDroppedVideoFramesListener.
 */
package com.mirovio.mkplayer.event.data

data class MKPDroppedVideoFramesEvent(val droppedFrames: Int, val time: Double)
