package com.zenvario

import com.bitmovin.player.api.event.SourceEvent
import com.mirovio.mkplayer.config.quality.VideoQuality

class VideoDownloadQualityListener(private val player: Any) : Function1<SourceEvent.VideoDownloadQualityChanged, Unit> {
    override fun invoke(p1: SourceEvent.VideoDownloadQualityChanged) {
        val tracker = player as AnalyticsTracker
        val newQ = AnalyticsTracker.convertQuality(p1.newVideoQuality)
        // A null old quality stays null; only a present value is converted.
        val oldQ = p1.oldVideoQuality?.let { AnalyticsTracker.convertQuality(it) }
        // as? yields null if conversion returns something other than VideoQuality.
        val newVideo = newQ as? VideoQuality
        val oldVideo = oldQ as? VideoQuality
        tracker.listener.videoDownloadQualityChanged(oldVideo, newVideo)
    }
}
