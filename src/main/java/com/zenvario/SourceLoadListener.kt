package com.zenvario

import com.bitmovin.player.api.event.SourceEvent
import com.zenvario.AnalyticsTracker.PlayerState

/**
 * Marks a source load on the tracker by setting its state to LOAD and its load stage to 4.
 */
class SourceLoadListener(private val player: Any) : Function1<SourceEvent, Unit> {
    override fun invoke(p1: SourceEvent) {
        val tracker = player as AnalyticsTracker
        // Only the first load notifies the listener. The count is incremented afterwards, so the
        // first call sees 0 and every later call sees 1 or more.
        if (tracker.sourceLoadCount == 0) {
            tracker.listener.sourceLoad()
        }
        tracker.state = PlayerState.LOAD
        tracker.loadStage = 4
        tracker.sourceLoadCount++
    }
}
