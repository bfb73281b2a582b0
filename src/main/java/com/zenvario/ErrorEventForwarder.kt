package com.zenvario

import com.bitmovin.player.api.deficiency.ErrorEvent

/**
 * Forwards the Bitmovin player's ErrorEvent to the AnalyticsTracker.
 */
internal class ErrorEventForwarder(private val tracker: AnalyticsTracker) :
    (ErrorEvent) -> Unit {
    /**
     * Passes each player error event to the tracker unchanged.
     */
    override fun invoke(errorEvent: ErrorEvent) {
        tracker.onErrorListen(errorEvent)
    }
}
