/*
 * Reports source audio quality changes to the tracker's listener, after converting both qualities
 * with AnalyticsTracker.convertQuality.
 */
package com.zenvario

import com.bitmovin.player.api.event.SourceEvent
import com.mirovio.mkplayer.config.quality.AudioQuality

class AudioQualityListener(private val player: Any) : Function1<SourceEvent.AudioQualityChanged, Unit> {
    override fun invoke(p1: SourceEvent.AudioQualityChanged) {
        val tracker = player as AnalyticsTracker
        val newQ = AnalyticsTracker.convertQuality(p1.newAudioQuality)
        // An absent old quality is passed on as null and is not converted.
        val oldQ = p1.oldAudioQuality?.let { AnalyticsTracker.convertQuality(it) }
        // If the converted value is not an AudioQuality, the as? cast gives null, so the listener
        // must handle nulls on either side.
        val newAudio = newQ as? AudioQuality
        val oldAudio = oldQ as? AudioQuality
        tracker.listener.audioQualityChanged(oldAudio, newAudio)
    }
}
