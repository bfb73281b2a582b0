/*
 * Tells the tracker's listener that a cast is starting; the held object must be an
 * AnalyticsTracker.
 */
package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

class CastStartListener(private val player: Any) : Function1<PlayerEvent.CastStart, Unit> {
    override fun invoke(p1: PlayerEvent.CastStart) {
        (player as AnalyticsTracker).listener.castStart()
    }
}
