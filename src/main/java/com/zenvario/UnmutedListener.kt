package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

/**
 * Tells the tracker's listener through unMuted that audio was unmuted; the held object must be an
 * AnalyticsTracker.
 */
class UnmutedListener(private val player: Any) : Function1<PlayerEvent.Unmuted, Unit> {
    override fun invoke(p1: PlayerEvent.Unmuted) {
        (player as AnalyticsTracker).listener.unMuted()
    }
}
