/*
 * Relays player Play events to the tracker's listener as resumed, with the event time.
 */
package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

internal class PlayEventForwarder(val receiver: AnalyticsTracker): (PlayerEvent.Play) -> Unit {
    override fun invoke(event: PlayerEvent.Play) {
        receiver.listener.resumed(event.time)
    }
}
