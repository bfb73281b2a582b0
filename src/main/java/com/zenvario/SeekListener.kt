package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent
import com.zenvario.AnalyticsTracker.PlayerState

/**
 * Records a user seek on the tracker and reports its from and to times to the listener.
 */
class SeekListener(private val player: Any) : Function1<PlayerEvent.Seek, Unit> {
    override fun invoke(p1: PlayerEvent.Seek) {
        val tracker = player as AnalyticsTracker
        // Seeks that arrive before the state is ordered after READY are ignored.
        if (tracker.state > PlayerState.READY) {
            // Clears the old pending seek, flags a new one and resets the offset to -1 before the
            // listener is told.
            tracker.pendingSeek = null
            tracker.seekPending = true
            tracker.seekOffset = -1
            tracker.listener.seek(p1.from.time, p1.to.time)
        }
    }
}
