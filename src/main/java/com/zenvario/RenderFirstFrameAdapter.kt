/*
 * Forwards the player's first-frame-rendered event to the tracker's listener and ignores the
 * event's contents.
 */
package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

internal class RenderFirstFrameAdapter(tracker: AnalyticsTracker) : Function1<PlayerEvent.RenderFirstFrame, Unit> {
    private val tracker = tracker

    override fun invoke(event: PlayerEvent.RenderFirstFrame) {
        tracker.listener.renderFirstFrame()
    }
}
