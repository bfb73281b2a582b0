/*
 * Callback invoked with a data-less event when casting becomes available to the user.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPCastAvailableEvent

interface OnMKCastAvailableListener : MKEventListener<MKPCastAvailableEvent> {
    fun onCastAvailable(event: MKPCastAvailableEvent)
}
