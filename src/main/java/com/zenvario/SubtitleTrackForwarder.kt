/*
 * Converts player subtitle track changes into Subtitles values and reports the old and new tracks
 * to the tracker's listener.
 */
package com.zenvario

import com.bitmovin.player.api.event.SourceEvent
import com.mirovio.mkplayer.config.track.Subtitles

internal class SubtitleTrackForwarder(val receiver: AnalyticsTracker): (SourceEvent.SubtitleTrackChanged) -> Unit {
    override fun invoke(event: SourceEvent.SubtitleTrackChanged) {
        val newSubtitleTrack = AnalyticsTracker.convert(event.newSubtitleTrack) as? Subtitles
        var oldSubtitleTrack: Subtitles? = null
        // The old track is converted only when one is present; otherwise null is reported as the
        // old track.
        event.oldSubtitleTrack?.let {
            oldSubtitleTrack = AnalyticsTracker.convert(it) as? Subtitles
        }
        receiver.listener.subtitleTrackChanged(oldSubtitleTrack, newSubtitleTrack)
    }
}
