package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

/**
 * Passes the playback time from each time update to the tracker's listener as timeChanged.
 */
class TimeChangedListener(private val player: Any) : Function1<PlayerEvent.TimeChanged, Unit> {
    override fun invoke(p1: PlayerEvent.TimeChanged) {
        (player as AnalyticsTracker).listener.timeChanged(p1.time)
    }
}
