/*
 * Callback for a change of the subtitle track, given the old and new tracks, either nullable.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPSubtitleTrackChangedEvent

interface OnMKSubtitleTrackChangedListener : MKEventListener<MKPSubtitleTrackChangedEvent> {
    fun onSubtitleTrackChanged(event: MKPSubtitleTrackChangedEvent)
}
