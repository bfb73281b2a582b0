package com.zenvario

import com.bitmovin.player.api.event.SourceEvent

/**
 * Passes source-unloaded events to a static handler on AnalyticsTracker, with the tracker as its
 * argument.
 */
class SourceUnloadedListener(private val player: Any) : Function1<SourceEvent, Unit> {
    override fun invoke(p1: SourceEvent) {
        AnalyticsTracker.handleSourceUnloaded(player as AnalyticsTracker)
    }
}
