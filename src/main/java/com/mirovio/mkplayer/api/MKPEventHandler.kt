/*
 * Declares how listeners of any event type are added, removed one at a time, or all removed at
 * once.
 */
package com.mirovio.mkplayer.api

import com.mirovio.mkplayer.event.listeners.MKEventListener

interface MKPEventHandler {
    fun addEventListener(eventListener: MKEventListener<*>)
    fun removeEventListener(eventListener: MKEventListener<*>)
    fun removeAllEventListeners()
}
