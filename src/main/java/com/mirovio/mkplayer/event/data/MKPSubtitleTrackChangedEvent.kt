/*
 * Previous and new subtitle track, either may be null; passed to OnMKSubtitleTrackChangedListener.
 */
package com.mirovio.mkplayer.event.data

import com.mirovio.mkplayer.config.track.Subtitles

data class MKPSubtitleTrackChangedEvent(val oldSubtitleTrack: Subtitles?, val newSubtitleTrack: Subtitles?)
