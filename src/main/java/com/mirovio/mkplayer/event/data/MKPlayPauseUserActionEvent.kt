package com.mirovio.mkplayer.event.data

/**
 * isPlay is true for a user play action, false for pause; passed to
 * OnMKPlayPauseUserActionListener.
 */
data class MKPlayPauseUserActionEvent(val isPlay: Boolean)
