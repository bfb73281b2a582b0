package com.zenvario

import com.bitmovin.player.api.deficiency.WarningEvent

/**
 * Forwards the value of each warning's code and its message to the tracker's listener as a
 * warning.
 */
class WarningListener(private val player: Any) : Function1<WarningEvent, Unit> {
    override fun invoke(p1: WarningEvent) {
        (player as AnalyticsTracker).listener.warning(p1.code.value, p1.message)
    }
}
