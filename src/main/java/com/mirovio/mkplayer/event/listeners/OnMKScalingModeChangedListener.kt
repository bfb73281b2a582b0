/*
 * Callback given the previous and new scaling mode when the mode changes.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPScalingModeChangedEvent

interface OnMKScalingModeChangedListener : MKEventListener<MKPScalingModeChangedEvent> {
    fun onScalingModeChanged(event: MKPScalingModeChangedEvent)
}
