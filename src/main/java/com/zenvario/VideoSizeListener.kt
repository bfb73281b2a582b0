package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

/**
 * Forwards the new video width, height and aspect ratio from each event to the tracker's listener.
 */
class VideoSizeListener(private val player: Any) : Function1<PlayerEvent.VideoSizeChanged, Unit> {
    override fun invoke(p1: PlayerEvent.VideoSizeChanged) {
        (player as AnalyticsTracker).listener.videoSizeChanged(p1.width, p1.height, p1.aspectRatio)
    }
}
