/*
 * Sends player error events to the tracker's own handleError rather than directly to its listener.
 */
package com.zenvario

class ErrorEventListener(private val player: Any) : Function1<com.bitmovin.player.api.deficiency.ErrorEvent, Unit> {
    override fun invoke(p1: com.bitmovin.player.api.deficiency.ErrorEvent) {
        (player as AnalyticsTracker).handleError(p1)
    }
}
