package com.zenvario

import com.bitmovin.player.api.deficiency.WarningEvent

/**
 * Forwards the numeric value of each warning's code, together with its message, to the tracker's
 * listener.
 */
class WarningEventListener(private val player: Any) : Function1<WarningEvent, Unit> {
    override fun invoke(p1: WarningEvent) {
        (player as AnalyticsTracker).listener.warning(p1.code.value, p1.message)
    }
}
