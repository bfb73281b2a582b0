/*
 * Callback invoked with a data-less event once a time shift has been done.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPTimeShiftedEvent

interface OnMKTimeShiftedListener : MKEventListener<MKPTimeShiftedEvent> {
    fun onTimeShifted(event: MKPTimeShiftedEvent)
}
