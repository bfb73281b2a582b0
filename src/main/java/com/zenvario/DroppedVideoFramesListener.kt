/*
 * Forwards the dropped-frame count and the elapsed time from each event to the tracker's listener,
 * in that order.
 */
package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

class DroppedVideoFramesListener(private val player: Any) : Function1<PlayerEvent.DroppedVideoFrames, Unit> {
    override fun invoke(p1: PlayerEvent.DroppedVideoFrames) {
        (player as AnalyticsTracker).listener.droppedVideoFrames(p1.droppedFrames, p1.elapsedTime)
    }
}
