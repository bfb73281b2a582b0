package com.normevik.players

import com.mirovio.mkplayer.event.listeners.OnMKCastWaitingForDeviceListener

/**
 * Runs [unit] on each event of its kind.
 */
abstract class CastWaitingForDeviceListener(private val unit: () -> Unit) : OnMKCastWaitingForDeviceListener {
    override fun onCastWaitingForDevice() {
        unit()
    }
}
