/*
 * Callback invoked with a data-less event when the current source is unloaded.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPSourceUnloadEvent

interface OnMKSourceUnloadedListener : MKEventListener<MKPSourceUnloadEvent> {
    fun onSourceUnloaded(event: MKPSourceUnloadEvent)
}
