package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent
import com.zenvario.AnalyticsTracker.PlayerState

/**
 * Notifies the listener that the player is ready and sets the tracker's state to READY. It then
 * forwards the tracker's ad marker data, but only when ad breaks are present.
 */
class ReadyListener(private val player: Any) : Function1<PlayerEvent.Ready, Unit> {
    override fun invoke(p1: PlayerEvent.Ready) {
        val tracker = player as AnalyticsTracker
        tracker.listener.ready()
        tracker.state = PlayerState.READY
        // The value is copied to a local so that the null check still holds when it is passed to
        // hasAdBreaks.
        val adBreaks = tracker.adBreaks
        // If the value is null or hasAdBreaks returns false, no marker data is sent.
        if (adBreaks != null && tracker.hasAdBreaks(adBreaks)) {
            tracker.listener.onAdMarkerData(tracker.adMarkerData)
        }
    }
}
