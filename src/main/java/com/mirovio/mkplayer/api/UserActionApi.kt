package com.mirovio.mkplayer.api

/**
 * What a user does with playback. Times are in seconds.
 */
interface UserActionApi {
    fun play()
    fun pause()
    fun seek(position: Double)
    fun skipForward(seconds: Double)
    fun skipBackward(seconds: Double)
    fun mute()
    fun unMute()
    fun setVolume(level: Int)
    fun setAudio(trackId: String?)
    fun setSubtitle(trackId: String?)

    @Deprecated("Use fun seek(position: Double)")
    fun setTimeShift(offset: Double)
}
