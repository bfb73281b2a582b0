/*
 * Callback given the content id of a download that was suspended; event type String.
 */
package com.mirovio.mkplayer.event.listeners

interface OnMKContentDownloadSuspendedListener : MKEventListener<String> {
    fun onContentDownloadSuspended(contentId: String)
}
