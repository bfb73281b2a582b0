/*
 * Callback invoked with a data-less event when a time shift is requested.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPTimeShiftEvent

interface OnMKTimeShiftListener : MKEventListener<MKPTimeShiftEvent> {
    fun onTimeShift(event: MKPTimeShiftEvent)
}
