package com.normevik.players

import com.mirovio.mkplayer.event.data.MKPCastStartEvent
import com.mirovio.mkplayer.event.listeners.OnMKCastStartListener

/**
 * Runs [unit] on each event of its kind.
 */
abstract class CastStartListener(private val unit: () -> Unit) : OnMKCastStartListener {
    override fun onCastStart(event: MKPCastStartEvent) {
        unit()
    }
}
