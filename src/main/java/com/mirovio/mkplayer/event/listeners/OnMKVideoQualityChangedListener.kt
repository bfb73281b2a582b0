/*
 * Callback for a change of the video quality, given the old and new values.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPVideoQualityChangedEvent

interface OnMKVideoQualityChangedListener : MKEventListener<MKPVideoQualityChangedEvent> {
    fun onVideoQualityChanged(event: MKPVideoQualityChangedEvent)
}
