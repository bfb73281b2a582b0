/*
 * Callback invoked with a data-less event when the player is destroyed.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPDestroyEvent

interface OnMKDestroyListener : MKEventListener<MKPDestroyEvent> {
    fun onDestroy(event: MKPDestroyEvent)
}
