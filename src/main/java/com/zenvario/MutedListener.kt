package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

/**
 * Tells the tracker's listener that audio was muted; the held object must be an AnalyticsTracker.
 */
class MutedListener(private val player: Any) : Function1<PlayerEvent.Muted, Unit> {
    override fun invoke(p1: PlayerEvent.Muted) {
        (player as AnalyticsTracker).listener.muted()
    }
}
