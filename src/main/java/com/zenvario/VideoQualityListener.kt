package com.zenvario

import com.bitmovin.player.api.event.SourceEvent
import com.mirovio.mkplayer.config.quality.VideoQuality

/**
 * Reports source video quality changes to the tracker's listener, after converting the old and new
 * qualities with AnalyticsTracker.convertQuality.
 */
class VideoQualityListener(private val player: Any) : Function1<SourceEvent.VideoQualityChanged, Unit> {
    override fun invoke(p1: SourceEvent.VideoQualityChanged) {
        val tracker = player as AnalyticsTracker
        val newQ = AnalyticsTracker.convertQuality(p1.newVideoQuality)
        // Unlike the other quality handlers, this one converts the old quality directly, with no
        // null guard.
        val oldQ = AnalyticsTracker.convertQuality(p1.oldVideoQuality)
        // If a converted value is not a VideoQuality, the as? cast gives null for that argument.
        val newVideo = newQ as? VideoQuality
        val oldVideo = oldQ as? VideoQuality
        tracker.listener.videoQualityChanged(oldVideo, newVideo)
    }
}
