/*
 * Callback given the list of restrictions that apply to the current program.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPProgramRestrictionsEvent

interface OnMKPProgramRestrictionListener : MKEventListener<MKPProgramRestrictionsEvent> {
    fun onProgramRestrictions(event: MKPProgramRestrictionsEvent)
}
