/*
 * Callback told whether the user asked to play or to pause.
 */
package com.mirovio.mkplayer.event.listeners

import com.mirovio.mkplayer.event.data.MKPlayPauseUserActionEvent

interface OnMKPlayPauseUserActionListener : MKEventListener<MKPlayPauseUserActionEvent> {
    fun onPlayPauseUserAction(event: MKPlayPauseUserActionEvent)
}
