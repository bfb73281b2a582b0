/*
 * Sends player error events to the tracker's handleError; the held object must be an
 * AnalyticsTracker.
 */
package com.zenvario

class ErrorListener(private val player: Any) : Function1<com.bitmovin.player.api.deficiency.ErrorEvent, Unit> {
    override fun invoke(p1: com.bitmovin.player.api.deficiency.ErrorEvent) {
        (player as AnalyticsTracker).handleError(p1)
    }
}
