package com.mirovio.mkplayer.event

/**
 * Told when the player's view asks to enter or to leave fullscreen.
 */
interface MKPFullscreenHandler {
    fun onFullscreenRequested()
    fun onFullscreenExitRequested()
}
