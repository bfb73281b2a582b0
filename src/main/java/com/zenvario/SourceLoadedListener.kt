package com.zenvario

import com.bitmovin.player.api.event.SourceEvent
import com.zenvario.AnalyticsTracker.PlayerState

/**
 * Tells the tracker's listener that the source has loaded, and after that sets the tracker's state
 * to LOADED.
 */
class SourceLoadedListener(private val player: Any) : Function1<SourceEvent, Unit> {
    override fun invoke(p1: SourceEvent) {
        val tracker = player as AnalyticsTracker
        tracker.listener.sourceLoaded()
        tracker.state = PlayerState.LOADED
    }
}
