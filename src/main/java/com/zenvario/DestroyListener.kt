/*
 * Tells the tracker's listener that the player is being destroyed; the held object must be an
 * AnalyticsTracker.
 */
package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

class DestroyListener(private val player: Any) : Function1<PlayerEvent.Destroy, Unit> {
    override fun invoke(p1: PlayerEvent.Destroy) {
        (player as AnalyticsTracker).listener.destroy()
    }
}
