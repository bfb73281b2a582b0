package com.zenvario

import com.bitmovin.player.api.event.PlayerEvent
import com.mirovio.mkplayer.config.quality.VideoQuality

/**
 * Reports video playback quality changes to the tracker's listener, after converting the new
 * quality and any old quality with AnalyticsTracker.convertQuality.
 */
class VideoPlaybackQualityListener(private val player: Any) : Function1<PlayerEvent.VideoPlaybackQualityChanged, Unit> {
    override fun invoke(p1: PlayerEvent.VideoPlaybackQualityChanged) {
        val tracker = player as AnalyticsTracker
        val newQ = AnalyticsTracker.convertQuality(p1.newVideoQuality)
        // An absent old quality is passed on as null and is not converted.
        val oldQ = p1.oldVideoQuality?.let { AnalyticsTracker.convertQuality(it) }
        // If the converted value is not a VideoQuality, the as? cast gives null, so either
        // argument to the listener can be null.
        val newVideo = newQ as? VideoQuality
        val oldVideo = oldQ as? VideoQuality
        tracker.listener.videoPlaybackQualityChanged(oldVideo, newVideo)
    }
}
