/*
 * Callback given the cast playback time, a Long, each time it is updated.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPCastTimeUpdatedEvent

interface OnMKCastTimeUpdatedListener : MKEventListener<MKPCastTimeUpdatedEvent> {
    fun onCastTimeUpdated(event: MKPCastTimeUpdatedEvent)
}
