/*
 * Reports audio track changes to the tracker's listener, after converting the new track and any
 * old track with AnalyticsTracker.convertTrack.
 */
package com.zenvario

import com.bitmovin.player.api.event.SourceEvent
import com.mirovio.mkplayer.config.track.AudioTrack

class AudioTrackListener(private val player: Any) : Function1<SourceEvent.AudioTrackChanged, Unit> {
    override fun invoke(p1: SourceEvent.AudioTrackChanged) {
        val tracker = player as AnalyticsTracker
        val newTrack = AnalyticsTracker.convertTrack(p1.newAudioTrack)
        // An absent old track is passed on as null.
        val oldTrack = p1.oldAudioTrack?.let { AnalyticsTracker.convertTrack(it) }
        // If the converted value is not an AudioTrack, the as? cast gives null, so either argument
        // to the listener may be null.
        val newAudio = newTrack as? AudioTrack
        val oldAudio = oldTrack as? AudioTrack
        tracker.listener.audioTrackChanged(oldAudio, newAudio)
    }
}
