/*
 * Callback given an error event with its text code and message.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPErrorEvent

interface OnMKErrorListener : MKEventListener<MKPErrorEvent> {
    fun onError(event: MKPErrorEvent)
}
