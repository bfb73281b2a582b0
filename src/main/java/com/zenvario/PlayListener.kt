package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

/**
 * Reports a play event to the listener as a resume and passes on the event's playback time.
 */
class PlayListener(private val player: Any) : Function1<PlayerEvent.Play, Unit> {
    override fun invoke(p1: PlayerEvent.Play) {
        (player as AnalyticsTracker).listener.resumed(p1.time)
    }
}
