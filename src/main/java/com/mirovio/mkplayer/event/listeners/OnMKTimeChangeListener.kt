/*
 * Callback given the playback time as a Double; the event type is Double.
 */
package com.mirovio.mkplayer.event.listeners

interface OnMKTimeChangeListener : MKEventListener<Double> {
    fun onTimeChanged(t: Double)
}
