/*
 * Callback given the number of dropped video frames and the time they were reported.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPDroppedVideoFramesEvent

interface OnMKDroppedVideoFramesListener : MKEventListener<MKPDroppedVideoFramesEvent> {
    fun onDroppedVideoFrames(event: MKPDroppedVideoFramesEvent)
}
