/*
 * Callback given the content id of a download that was cancelled; event type String.
 */
package com.mirovio.mkplayer.event.listeners

interface OnMKContentDownloadCancelledListener : MKEventListener<String> {
    fun onContentDownloadCancelled(contentId: String)
}
