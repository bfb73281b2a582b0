/*
 * Callback invoked with a data-less event when the player is ready.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPReadyEvent

interface OnMKReadyListener : MKEventListener<MKPReadyEvent> {
    fun onReady(event: MKPReadyEvent)
}
