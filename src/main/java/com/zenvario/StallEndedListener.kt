package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

/**
 * Tells the tracker's listener that a playback stall has ended; the held object must be an
 * AnalyticsTracker.
 */
class StallEndedListener(private val player: Any) : Function1<PlayerEvent.StallEnded, Unit> {
    override fun invoke(p1: PlayerEvent.StallEnded) {
        (player as AnalyticsTracker).listener.stallEnded()
    }
}
