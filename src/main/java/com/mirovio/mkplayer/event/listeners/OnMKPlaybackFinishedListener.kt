/*
 * Callback invoked with a data-less event when playback has reached its end.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPlaybackFinishedEvent

interface OnMKPlaybackFinishedListener : MKEventListener<MKPlaybackFinishedEvent> {
    fun onPlaybackFinished(event: MKPlaybackFinishedEvent)
}
