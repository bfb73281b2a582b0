/*
 * Callback given the playback time at which play was requested.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPPlayEvent

interface OnMKPlayListener : MKEventListener<MKPPlayEvent> {
    fun onPlay(event: MKPPlayEvent)
}
