/*
 * Handles a source event by telling the tracker's listener that the source loaded, then sets the
 * state to LOADED.
 */
package com.zenvario

import com.bitmovin.player.api.event.SourceEvent

internal class SourceLoadedAdapter2(tracker: AnalyticsTracker) : Function1<SourceEvent, Unit> {
    private val tracker = tracker

    override fun invoke(event: SourceEvent) {
        tracker.listener.sourceLoaded()
        tracker.state = AnalyticsTracker.PlayerState.LOADED
    }
}
