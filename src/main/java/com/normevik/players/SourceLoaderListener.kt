package com.normevik.players

import com.mirovio.mkplayer.event.data.MKPSourceLoadEvent
import com.mirovio.mkplayer.event.listeners.OnMKSourceLoadListener

/**
 * Runs [unit] on each event of its kind.
 */
abstract class SourceLoaderListener(private val unit: () -> Unit) : OnMKSourceLoadListener {
    override fun onSourceLoad(event: MKPSourceLoadEvent) {
        unit()
    }
}
