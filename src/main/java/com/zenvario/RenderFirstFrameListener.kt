package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

/**
 * Tells the tracker's listener that the first frame was rendered; the held object must be an
 * AnalyticsTracker.
 */
class RenderFirstFrameListener(private val player: Any) : Function1<PlayerEvent.RenderFirstFrame, Unit> {
    override fun invoke(p1: PlayerEvent.RenderFirstFrame) {
        (player as AnalyticsTracker).listener.renderFirstFrame()
    }
}
