/*
 * Callback invoked with a data-less event once a seek has completed.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPSeekedEvent

interface OnMKSeekedListener : MKEventListener<MKPSeekedEvent> {
    fun onSeeked(event: MKPSeekedEvent)
}
