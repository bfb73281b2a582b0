/*
 * Callback invoked with a data-less event when the cast session has stopped.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPCastStoppedEvent

interface OnMKCastStoppedListener : MKEventListener<MKPCastStoppedEvent> {
    fun onCastStopped(event: MKPCastStoppedEvent)
}
