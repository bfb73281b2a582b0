/*
 * Replays a time-shift event on the tracker's player only when the state is past READY, after
 * clearing any pending time shift and seek target and setting the seeking flag.
 */
package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

class TimeShiftHandler(private val receiver: AnalyticsTracker) : (PlayerEvent.TimeShift) -> Unit {
    override fun invoke(p1: PlayerEvent.TimeShift) {
        if (receiver.playerState > AnalyticsTracker.State.READY) {
            receiver.pendingTimeShift = null
            receiver.isSeeking = true
            receiver.pendingSeekTarget = -1
            receiver.player.timeShift(p1.position, p1.target)
        }
    }
}
