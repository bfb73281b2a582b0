package com.normevik.players

import com.mirovio.mkplayer.event.data.MKPSeekEvent
import com.mirovio.mkplayer.event.listeners.OnMKSeekListener

/**
 * Runs [unit] on each event of its kind.
 */
abstract class SeekListener(private val unit: () -> Unit) : OnMKSeekListener {
    override fun onSeek(event: MKPSeekEvent) {
        unit()
    }
}
