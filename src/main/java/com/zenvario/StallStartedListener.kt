package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

/**
 * Tells the tracker's listener that a playback stall has started; the held object must be an
 * AnalyticsTracker.
 */
class StallStartedListener(private val player: Any) : Function1<PlayerEvent.StallStarted, Unit> {
    override fun invoke(p1: PlayerEvent.StallStarted) {
        (player as AnalyticsTracker).listener.stallStarted()
    }
}
