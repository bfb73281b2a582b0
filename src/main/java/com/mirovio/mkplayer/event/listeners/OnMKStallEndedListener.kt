/*
 * Callback invoked with a data-less event when a playback stall ends.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPStallEndedEvent

interface OnMKStallEndedListener : MKEventListener<MKPStallEndedEvent> {
    fun onStallEnded(event: MKPStallEndedEvent)
}
