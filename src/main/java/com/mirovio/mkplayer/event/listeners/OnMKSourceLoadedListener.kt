/*
 * Callback invoked with a data-less event once a source has finished loading.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPSourceLoadedEvent

interface OnMKSourceLoadedListener : MKEventListener<MKPSourceLoadedEvent> {
    fun onSourceLoaded(event: MKPSourceLoadedEvent)
}
