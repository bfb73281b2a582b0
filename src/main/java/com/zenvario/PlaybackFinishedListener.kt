package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

/**
 * Tells the tracker's listener that playback has finished; the held object must be an
 * AnalyticsTracker.
 */
class PlaybackFinishedListener(private val player: Any) : Function1<PlayerEvent.PlaybackFinished, Unit> {
    override fun invoke(p1: PlayerEvent.PlaybackFinished) {
        (player as AnalyticsTracker).listener.playbackFinished()
    }
}
