package com.zenvario

import com.bitmovin.player.api.event.SourceEvent

/**
 * Forwards the Bitmovin player's DownloadFinished event to the AnalyticsTracker.
 */
internal class DownloadFinishedForwarder(private val tracker: AnalyticsTracker) :
    (SourceEvent.DownloadFinished) -> Unit {
    /**
     * Passes each finished-download event to the tracker unchanged.
     */
    override fun invoke(downloadFinishedEvent: SourceEvent.DownloadFinished) {
        tracker.onMKPDownloadFinishedListen(downloadFinishedEvent)
    }
}
