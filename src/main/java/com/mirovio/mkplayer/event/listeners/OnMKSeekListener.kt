/*
 * Callback given a position and seek target when a seek is requested.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPSeekEvent

interface OnMKSeekListener : MKEventListener<MKPSeekEvent> {
    fun onSeek(event: MKPSeekEvent)
}
