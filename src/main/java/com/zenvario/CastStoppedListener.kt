/*
 * Tells the tracker's listener that casting has stopped; the held object must be an
 * AnalyticsTracker.
 */
package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

class CastStoppedListener(private val player: Any) : Function1<PlayerEvent.CastStopped, Unit> {
    override fun invoke(p1: PlayerEvent.CastStopped) {
        (player as AnalyticsTracker).listener.castStopped()
    }
}
