/*
 * Callback for a change of the audio track, given the old and new tracks.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPAudioTrackChangedEvent

interface OnMKAudioTrackChangedListener : MKEventListener<MKPAudioTrackChangedEvent> {
    fun onAudioTrackChanged(event: MKPAudioTrackChangedEvent)
}
