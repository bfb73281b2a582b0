/*
 * Callback given the playback time at which the player paused.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPPausedEvent

interface OnMKPausedListener : MKEventListener<MKPPausedEvent> {
    fun onPaused(event: MKPPausedEvent)
}
