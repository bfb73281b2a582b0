package com.normevik.players

import com.mirovio.mkplayer.event.data.MKPCastStoppedEvent
import com.mirovio.mkplayer.event.listeners.OnMKCastStoppedListener

/**
 * Runs [unit] on each event of its kind.
 */
abstract class CastStoppedListener(private val unit: () -> Unit) : OnMKCastStoppedListener {
    override fun onCastStopped(event: MKPCastStoppedEvent) {
        unit()
    }
}
