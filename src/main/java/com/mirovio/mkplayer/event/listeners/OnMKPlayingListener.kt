/*
 * Callback invoked with a data-less event once playback is actually running.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPPlayingEvent

interface OnMKPlayingListener : MKEventListener<MKPPlayingEvent> {
    fun onPlaying(event: MKPPlayingEvent)
}
