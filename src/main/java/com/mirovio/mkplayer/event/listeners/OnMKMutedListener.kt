/*
 * Callback invoked with a data-less event when audio is muted.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPMutedEvent

interface OnMKMutedListener : MKEventListener<MKPMutedEvent> {
    fun onMuted(event: MKPMutedEvent)
}
