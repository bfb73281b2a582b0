/*
 * Converts the old and new audio qualities of a download quality change event and passes them, old
 * first, to the receiver's listener.
 */
package com.zenvario

import com.bitmovin.player.api.event.SourceEvent
import com.mirovio.mkplayer.config.quality.AudioQuality

class AudioDownloadQualityListener(
    private val receiver: AnalyticsTracker,
) : (SourceEvent.AudioDownloadQualityChanged) -> Unit {
    override fun invoke(event: SourceEvent.AudioDownloadQualityChanged) {
        // A safe cast gives null if the converted value isn't an AudioQuality.
        val newQuality =
            AnalyticsTracker.convertQuality(event.newAudioQuality) as? AudioQuality
        val oldQuality =
            event.oldAudioQuality?.let {
                AnalyticsTracker.convertQuality(it) as? AudioQuality
            }
        receiver.listener.audioDownloadQualityChanged(oldQuality, newQuality)
    }
}
