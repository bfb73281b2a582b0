/*
 * Callback invoked with a data-less event when playback stalls for lack of data.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPStallStartedEvent

interface OnMKStallStartedListener : MKEventListener<MKPStallStartedEvent> {
    fun onStallStarted(event: MKPStallStartedEvent)
}
