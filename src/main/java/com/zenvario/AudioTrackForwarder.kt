/*
 * Converts player audio track changes into AudioTrack values and reports the old and new tracks to
 * the tracker's listener.
 */
package com.zenvario

import com.bitmovin.player.api.event.SourceEvent
import com.mirovio.mkplayer.config.track.AudioTrack

internal class AudioTrackForwarder(val receiver: AnalyticsTracker): (SourceEvent.AudioTrackChanged) -> Unit {
    override fun invoke(event: SourceEvent.AudioTrackChanged) {
        val newAudioTrack = AnalyticsTracker.convert(event.newAudioTrack) as? AudioTrack
        var oldAudioTrack: AudioTrack? = null
        // convert is called only when an old track exists; otherwise null is reported as the old
        // track.
        event.oldAudioTrack?.let {
            oldAudioTrack = AnalyticsTracker.convert(it) as? AudioTrack
        }
        receiver.listener.audioTrackChanged(oldAudioTrack, newAudioTrack)
    }
}
