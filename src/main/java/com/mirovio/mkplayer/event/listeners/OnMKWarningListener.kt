/*
 * Callback invoked with a data-less event when the player reports a warning.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPWarningEvent

interface OnMKWarningListener : MKEventListener<MKPWarningEvent> {
    fun onWarning(event: MKPWarningEvent)
}
