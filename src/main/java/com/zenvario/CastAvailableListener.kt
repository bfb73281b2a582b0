/*
 * Tells the tracker's listener that casting is available; the held object must be an
 * AnalyticsTracker.
 */
package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

class CastAvailableListener(private val player: Any) : Function1<PlayerEvent.CastAvailable, Unit> {
    override fun invoke(p1: PlayerEvent.CastAvailable) {
        (player as AnalyticsTracker).listener.castAvailable()
    }
}
