package com.normevik.players

import com.mirovio.mkplayer.event.listeners.OnMKTimeChangeListener

/**
 * Runs [unit] on each event of its kind.
 */
abstract class TimeChangeListener(private val unit: () -> Unit) : OnMKTimeChangeListener {
    override fun onTimeChanged(currentTime: Double) {
        unit()
    }
}
