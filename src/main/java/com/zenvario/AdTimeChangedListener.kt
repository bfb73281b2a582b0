/*
 * Sends each player time update to the tracker's ad-time handling; the held object must be an
 * AnalyticsTracker.
 */
package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

class AdTimeChangedListener(private val player: Any) : Function1<PlayerEvent.TimeChanged, Unit> {
    override fun invoke(p1: PlayerEvent.TimeChanged) {
        (player as AnalyticsTracker).handleTimeChangedForAd(p1)
    }
}
