/*
 * Passes the timestamp from each cast time update to the tracker's listener as castTimeUpdated.
 */
package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

class CastTimeUpdatedListener(private val player: Any) : Function1<PlayerEvent.CastTimeUpdated, Unit> {
    override fun invoke(p1: PlayerEvent.CastTimeUpdated) {
        (player as AnalyticsTracker).listener.castTimeUpdated(p1.timestamp)
    }
}
