package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent
import com.zenvario.AnalyticsTracker.PlayerState

/**
 * Records a time shift as a pending seek on the tracker and reports its position and target to the
 * listener.
 */
class TimeShiftListener(private val player: Any) : Function1<PlayerEvent.TimeShift, Unit> {
    override fun invoke(p1: PlayerEvent.TimeShift) {
        val tracker = player as AnalyticsTracker
        // Time shifts that arrive before the state is ordered after READY are ignored.
        if (tracker.state > PlayerState.READY) {
            // Resets the seek fields in the same way as the seek handler: no old pending seek, the
            // flag set and the offset set to -1.
            tracker.pendingSeek = null
            tracker.seekPending = true
            tracker.seekOffset = -1
            tracker.listener.timeShift(p1.position, p1.target)
        }
    }
}
