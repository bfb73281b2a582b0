package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent
import com.zenvario.AnalyticsTracker.PlayerState

/**
 * Reports that a time shift has finished to the tracker's listener.
 */
class TimeShiftedListener(private val player: Any) : Function1<PlayerEvent.TimeShifted, Unit> {
    override fun invoke(p1: PlayerEvent.TimeShifted) {
        val tracker = player as AnalyticsTracker
        // Events that arrive while the state is not ordered after READY are dropped, as they are
        // for the matching time-shift start.
        if (tracker.state > PlayerState.READY) {
            tracker.listener.timeShifted()
        }
    }
}
