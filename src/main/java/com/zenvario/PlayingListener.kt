package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent
import com.zenvario.AnalyticsTracker.PlayerState

/**
 * Notifies the tracker's listener that playback is running, and only after that sets the tracker's
 * state to PLAY.
 */
class PlayingListener(private val player: Any) : Function1<PlayerEvent.Playing, Unit> {
    override fun invoke(p1: PlayerEvent.Playing) {
        val tracker = player as AnalyticsTracker
        tracker.listener.playing()
        tracker.state = PlayerState.PLAY
    }
}
