package com.zenvario

import com.bitmovin.player.api.event.SourceEvent
import com.mirovio.mkplayer.config.track.Subtitles

/**
 * Reports subtitle track changes to the tracker's listener, after converting the new track and any
 * old track with AnalyticsTracker.convertTrack.
 */
class SubtitleTrackListener(private val player: Any) : Function1<SourceEvent.SubtitleTrackChanged, Unit> {
    override fun invoke(p1: SourceEvent.SubtitleTrackChanged) {
        val tracker = player as AnalyticsTracker
        val newTrack = AnalyticsTracker.convertTrack(p1.newSubtitleTrack)
        // An absent old track is passed on as null.
        val oldTrack = p1.oldSubtitleTrack?.let { AnalyticsTracker.convertTrack(it) }
        // If the converted value is not a Subtitles, the as? cast gives null, so either argument
        // to the listener may be null.
        val newSub = newTrack as? Subtitles
        val oldSub = oldTrack as? Subtitles
        tracker.listener.subtitleTrackChanged(oldSub, newSub)
    }
}
