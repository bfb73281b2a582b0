/*
 * An error as a text code and a message; used by OnMKErrorListener and OnMKOfflineErrorListener.
 */
package com.mirovio.mkplayer.event.data

data class MKPErrorEvent(val code: String, val message: String)
