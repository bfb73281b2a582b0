/*
 * Handles a source event by telling the listener about a load only on the first one, then marks
 * the tracker as loading and counts the load.
 */
package com.zenvario

import com.bitmovin.player.api.event.SourceEvent

internal class SourceLoadAdapter(tracker: AnalyticsTracker) : Function1<SourceEvent, Unit> {
    private val tracker = tracker

    override fun invoke(event: SourceEvent) {
        if (tracker.sourceLoadCount == 0) {
            tracker.listener.sourceLoad()
        }
        tracker.state = AnalyticsTracker.PlayerState.LOAD

        tracker.loadStep=4

        tracker.sourceLoadCount += 1
    }
}
