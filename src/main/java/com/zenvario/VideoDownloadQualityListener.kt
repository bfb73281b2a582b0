/*
 * Converts the old and new video qualities of a download quality change event and passes them, old
 * first, to the receiver's listener.
 */
package com.zenvario

import com.bitmovin.player.api.event.SourceEvent
import com.mirovio.mkplayer.config.quality.VideoQuality

class VideoDownloadQualityListener(
    private val receiver: AnalyticsTracker,
) : (SourceEvent.VideoDownloadQualityChanged) -> Unit {
    override fun invoke(event: SourceEvent.VideoDownloadQualityChanged) {
        // A safe cast gives null if the converted value isn't a VideoQuality.
        val newQuality =
            AnalyticsTracker.convertQuality(event.newVideoQuality) as? VideoQuality
        val oldQuality =
            event.oldVideoQuality?.let {
                AnalyticsTracker.convertQuality(it) as? VideoQuality
            }
        receiver.listener.videoDownloadQualityChanged(oldQuality, newQuality)
    }
}
