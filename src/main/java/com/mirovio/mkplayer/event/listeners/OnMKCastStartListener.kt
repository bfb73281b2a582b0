/*
 * Callback invoked with a data-less event when a cast start is requested.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPCastStartEvent

interface OnMKCastStartListener : MKEventListener<MKPCastStartEvent> {
    fun onCastStart(event: MKPCastStartEvent)
}
