/*
 * Callback invoked with a data-less event when audio is unmuted.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPUnmutedEvent

interface OnMKUnmutedListener : MKEventListener<MKPUnmutedEvent> {
    fun onUnmute(event: MKPUnmutedEvent)
}
