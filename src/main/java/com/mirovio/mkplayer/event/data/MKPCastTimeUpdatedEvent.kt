/*
 * Carries a cast playback time as a Long to OnMKCastTimeUpdatedListener.onCastTimeUpdated.
 */
package com.mirovio.mkplayer.event.data

data class MKPCastTimeUpdatedEvent(val time: Long)
