/*
 * Tells the tracker's listener that casting is waiting for a device; the held object must be an
 * AnalyticsTracker.
 */
package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

class CastWaitingListener(private val player: Any) : Function1<PlayerEvent.CastWaitingForDevice, Unit> {
    override fun invoke(p1: PlayerEvent.CastWaitingForDevice) {
        (player as AnalyticsTracker).listener.castWaitingForDevice()
    }
}
