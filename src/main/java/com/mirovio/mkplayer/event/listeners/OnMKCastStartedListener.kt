/*
 * Callback given the cast device name once a cast session has started.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPCastStartedEvent

interface OnMKCastStartedListener : MKEventListener<MKPCastStartedEvent> {
    fun onCastStarted(evt: MKPCastStartedEvent)
}
