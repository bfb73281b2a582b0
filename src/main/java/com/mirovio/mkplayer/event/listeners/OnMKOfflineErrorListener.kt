/*
 * Callback for an offline error, given the content id and the error event.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPErrorEvent

interface OnMKOfflineErrorListener : MKEventListener<MKPErrorEvent> {
    fun onOfflineError(contentId: String, event: MKPErrorEvent)
}
