/*
 * Callback for a change of the video download quality, given the old and new values.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPVideoDownloadQualityChangedEvent

interface OnMKVideoDownloadQualityChangedListener : MKEventListener<MKPVideoDownloadQualityChangedEvent> {
    fun onVideoDownloadQualityChanged(event: MKPVideoDownloadQualityChangedEvent)
}
