/*
 * Callback given the new video width, height and aspect ratio when the size changes.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPVideoSizeChangedEvent

interface OnMKVideoSizeChangedListener : MKEventListener<MKPVideoSizeChangedEvent> {
    fun onVideoSizeChanged(event: MKPVideoSizeChangedEvent)
}
