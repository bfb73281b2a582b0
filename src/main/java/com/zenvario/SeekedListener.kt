package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent
import com.zenvario.AnalyticsTracker.PlayerState

/**
 * Reports that a seek has finished to the tracker's listener.
 */
class SeekedListener(private val player: Any) : Function1<PlayerEvent.Seeked, Unit> {
    override fun invoke(p1: PlayerEvent.Seeked) {
        val tracker = player as AnalyticsTracker
        // Uses the same check as the seek handler: events that arrive while the state is not
        // ordered after READY are dropped.
        if (tracker.state > PlayerState.READY) {
            tracker.listener.seeked()
        }
    }
}
