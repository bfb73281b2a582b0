/*
 * Callback invoked with a data-less event when a source starts loading.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPSourceLoadEvent

interface OnMKSourceLoadListener : MKEventListener<MKPSourceLoadEvent> {
    fun onSourceLoad(event: MKPSourceLoadEvent)
}
