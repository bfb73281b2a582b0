/*
 * Passes download-finished source events to a static handler on AnalyticsTracker, with the tracker
 * as the first argument.
 */
package com.zenvario

import com.bitmovin.player.api.event.SourceEvent

class DownloadFinishedListener(private val player: Any) : Function1<SourceEvent.DownloadFinished, Unit> {
    override fun invoke(p1: SourceEvent.DownloadFinished) {
        AnalyticsTracker.handleDownloadFinished(player as AnalyticsTracker, p1)
    }
}
