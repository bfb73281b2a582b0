/*
 * Callback with no argument while casting waits for a device; its event type is Unit.
 */
package com.mirovio.mkplayer.event.listeners

interface OnMKCastWaitingForDeviceListener : MKEventListener<Unit> {
    fun onCastWaitingForDevice()
}
