package com.mirovio.mkplayer.event

/**
 * The hosting Activity's lifecycle, forwarded to the player from the matching callbacks.
 */
interface LifeCycleEvent {
    fun onActivityCreated()
    fun onActivityStarted()
    fun onActivityResumed()
    fun onActivityPaused()
    fun onActivityStopped()
    fun onActivityDestroyed()
}
