/*
 * Callback for a change of the audio quality, given the old and new values.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPAudioQualityChangedEvent

interface OnMKAudioQualityChangedListener : MKEventListener<MKPAudioQualityChangedEvent> {
    fun onAudioQualityChanged(event: MKPAudioQualityChangedEvent)
}
