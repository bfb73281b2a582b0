/*
 * Converts player video quality changes into the VideoQuality type and reports the old and new
 * values to the tracker's listener.
 */
package com.zenvario

import com.bitmovin.player.api.event.SourceEvent
import com.mirovio.mkplayer.config.quality.VideoQuality

internal class VideoQualityForwarder(val receiver: AnalyticsTracker): (SourceEvent.VideoQualityChanged) -> Unit {
    override fun invoke(event: SourceEvent.VideoQualityChanged) {
        // A conversion result that is not a VideoQuality becomes null instead of throwing.
        val newVideoQuality = AnalyticsTracker.convert(event.newVideoQuality) as? VideoQuality
        val oldVideoQuality = AnalyticsTracker.convert(event.oldVideoQuality) as? VideoQuality
        receiver.listener.videoQualityChanged(oldVideoQuality, newVideoQuality)
    }
}
