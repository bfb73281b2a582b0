/*
 * Callback for a change of the audio download quality, given the old and new values.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPAudioDownloadQualityChangedEvent

interface OnMKAudioDownloadQualityChangedListener : MKEventListener<MKPAudioDownloadQualityChangedEvent> {
    fun onAudioDownloadQualityChanged(event: MKPAudioDownloadQualityChangedEvent)
}
