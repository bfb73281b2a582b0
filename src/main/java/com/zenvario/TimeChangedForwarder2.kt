/*
 * Passes each player time change straight to the tracker's listener as the current playback time.
 */
package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

internal class TimeChangedForwarder2(val receiver: AnalyticsTracker) : (PlayerEvent.TimeChanged) -> Unit {
    override fun invoke(event: PlayerEvent.TimeChanged) {
        receiver.listener.timeChanged(event.time)
    }
}
