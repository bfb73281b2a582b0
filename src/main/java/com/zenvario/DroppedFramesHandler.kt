/*
 * Forwards each dropped-video-frames event to the tracker's listener, passing the dropped frame
 * count and elapsed time unchanged.
 */
package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

class DroppedFramesHandler(
    private val tracker: AnalyticsTracker
) : (PlayerEvent.DroppedVideoFrames) -> Unit {
    override fun invoke(event: PlayerEvent.DroppedVideoFrames) {
        tracker.listener.droppedVideoFrames(
            event.droppedFrames,
            event.elapsedTime
        )
    }
}
