/*
 * Passes the width, height and aspect ratio of each video size change unchanged to the tracker's
 * listener.
 */
package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent

internal class VideoSizeChangedAdapter(tracker: AnalyticsTracker) : Function1<PlayerEvent.VideoSizeChanged, Unit> {

    private val tracker = tracker

    override fun invoke(event: PlayerEvent.VideoSizeChanged) {
        tracker.listener.videoSizeChanged(
            event.width,
            event.height, event.aspectRatio)
    }
}
