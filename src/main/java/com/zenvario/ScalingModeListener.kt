package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

/**
 * Passes scaling-mode changes to a static handler on AnalyticsTracker, with the tracker as the
 * first argument.
 */
class ScalingModeListener(private val player: Any) : Function1<PlayerEvent.ScalingModeChanged, Unit> {
    override fun invoke(p1: PlayerEvent.ScalingModeChanged) {
        AnalyticsTracker.handleScalingModeChanged(player as AnalyticsTracker, p1)
    }
}
