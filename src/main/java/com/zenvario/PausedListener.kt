package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

/**
 * Reports a pause to the tracker's listener and passes on the playback time from the event.
 */
class PausedListener(private val player: Any) : Function1<PlayerEvent.Paused, Unit> {
    override fun invoke(p1: PlayerEvent.Paused) {
        (player as AnalyticsTracker).listener.paused(p1.time)
    }
}
