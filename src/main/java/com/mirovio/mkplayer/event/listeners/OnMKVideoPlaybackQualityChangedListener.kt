/*
 * Callback for a change of the video playback quality, given the old and new values.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPVideoPlaybackQualityChangedEvent

interface OnMKVideoPlaybackQualityChangedListener : MKEventListener<MKPVideoPlaybackQualityChangedEvent> {
    fun onVideoPlaybackQualityChanged(event: MKPVideoPlaybackQualityChangedEvent)
}
