/*
 * Callback for a change of the audio playback quality, given the old and new values.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPAudioPlaybackQualityChangedEvent

interface OnMKAudioPlaybackQualityChangedListener : MKEventListener<MKPAudioPlaybackQualityChangedEvent> {
    fun onAudioPlaybackQualityChanged(event: MKPAudioPlaybackQualityChangedEvent)
}
