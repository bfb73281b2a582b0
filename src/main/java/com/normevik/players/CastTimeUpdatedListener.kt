package com.normevik.players

import com.mirovio.mkplayer.event.data.MKPCastTimeUpdatedEvent
import com.mirovio.mkplayer.event.listeners.OnMKCastTimeUpdatedListener

/**
 * Runs [unit] on each event of its kind.
 */
abstract class CastTimeUpdatedListener(private val unit: () -> Unit) : OnMKCastTimeUpdatedListener {
    override fun onCastTimeUpdated(event: MKPCastTimeUpdatedEvent) {
        unit()
    }
}
