/*
 * Tells the tracker's listener that casting has started and passes on the device name from the
 * event.
 */
package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

class CastStartedListener(private val player: Any) : Function1<PlayerEvent.CastStarted, Unit> {
    override fun invoke(p1: PlayerEvent.CastStarted) {
        (player as AnalyticsTracker).listener.castStarted(p1.deviceName)
    }
}
