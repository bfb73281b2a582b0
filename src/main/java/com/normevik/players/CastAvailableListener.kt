package com.normevik.players

import com.mirovio.mkplayer.event.data.MKPCastAvailableEvent
import com.mirovio.mkplayer.event.listeners.OnMKCastAvailableListener

/**
 * Runs [unit] on each event of its kind.
 */
abstract class CastAvailableListener(private val unit: () -> Unit) : OnMKCastAvailableListener {
    override fun onCastAvailable(event: MKPCastAvailableEvent) {
        unit()
    }
}
