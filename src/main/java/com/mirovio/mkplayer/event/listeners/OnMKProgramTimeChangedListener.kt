/*
 * Callback given the start and end times of the current program when they change.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPProgramTimeChangedEvent

interface OnMKProgramTimeChangedListener : MKEventListener<MKPProgramTimeChangedEvent> {
    fun onProgramTimeChanged(evt: MKPProgramTimeChangedEvent)
}
