/*
 * Tells the tracker its source was unloaded for any source event it receives, ignoring the event's
 * contents.
 */
package com.zenvario

import com.bitmovin.player.api.event.SourceEvent

class SourceUnloadedHandler(
    private val tracker: AnalyticsTracker
) : (SourceEvent) -> Unit {
    override fun invoke(event: SourceEvent) {
        tracker.onSourceUnloaded()
    }
}
